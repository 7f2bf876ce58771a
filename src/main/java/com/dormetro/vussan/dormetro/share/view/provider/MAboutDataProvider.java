/*
 * Supplies the fixed English texts and drawable icon ids behind the About screens: a six-entry top
 * menu, fifteen chapter summaries looked up by number, and an implementation guide split into five
 * sub-sections. Every value is built in code from literals, and nothing is read from resources
 * apart from the R.drawable ids. The menu and guide getters build a fresh list on each call. The
 * chapter getters instead share static fields, so each call overwrites what the previous one set.
 * Icons tie the levels together: each implementation sub-section's icon method returns the same
 * drawable as its row in the implementation menu.
 */
package com.dormetro.vussan.dormetro.share.view.provider;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.share.model.MRecyclerViewModel;
import com.dormetro.vussan.dormetro.share.model.TopicBulletpointsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Works only as a namespace: it declares no fields or methods of its own, and every getter lives
 * in a static nested class and is called without an instance.
 */
public class MAboutDataProvider {

    /**
     * Top-level About menu. The row order built here is the order the rows are listed in.
     */
    public static class AboutDormeTro{

        /**
         * Builds a new list on every call, so a caller may sort, filter or append to it without
         * affecting later callers. Each of the six rows gets a label, a drawable id and a
         * position, and the position equals the row's final index in the list: 0 through 5.
         */
        public static List<MRecyclerViewModel> getAboutDormeTroList(){
            // Sized by the default ArrayList growth; with six rows no capacity hint is needed.
            List<MRecyclerViewModel> list = new ArrayList<>();
            // Each row follows the same three steps, content then icon then position. A row that
            // skips setPosition keeps whatever default MRecyclerViewModel gives it, not its index.
            MRecyclerViewModel model = new MRecyclerViewModel();
            model.setContent("Program history");
            // The same reload drawable is reused for the "Target population" row of the
            // implementation menu, so the two rows look alike.
            model.setIcon(R.drawable.reload1x);
            // Positions are written by hand, not taken from the list index. A row inserted in the
            // middle needs every later position renumbered, or position and index will disagree.
            model.setPosition(0);
            MRecyclerViewModel model1 = new MRecyclerViewModel();
            model1.setContent("Program goals");
            model1.setIcon(R.drawable.trophy);
            model1.setPosition(1);
            MRecyclerViewModel model2 = new MRecyclerViewModel();
            // The "Topics" row leads to the chapter summaries, which Topic.getTopicsById serves
            // for ids 1 to 15.
            model2.setContent("Topics");
            model2.setIcon(R.drawable.list1x);
            model2.setPosition(2);
            MRecyclerViewModel model3 = new MRecyclerViewModel();
            model3.setContent("Educational tools");
            model3.setIcon(R.drawable.educational_tools1x);
            model3.setPosition(3);
            MRecyclerViewModel model4 = new MRecyclerViewModel();
            // Uses the "like" drawable, the same id Implementation.getImplementationIcon returns,
            // so the row and the implementation screen show the same icon.
            model4.setContent("Implementation");
            model4.setIcon(R.drawable.like);
            model4.setPosition(4);
            MRecyclerViewModel model5 = new MRecyclerViewModel();
            model5.setContent("FAQs");
            model5.setIcon(R.drawable.book);
            model5.setPosition(5);
            // The add order, not the variable names, decides list order. Because the adds run
            // model through model5 in sequence, index and position match: for example model3 lands
            // at index 3 and carries position 3.
            list.add(model);
            list.add(model1);
            list.add(model2);
            list.add(model3);
            list.add(model4);
            list.add(model5);
            // Returns the six rows with nothing shared, since all six models were created inside
            // this call.
            return list;
        }
    }

    /**
     * Topic texts. All getters refill and return the same shared model instance.
     */
    public static class Topic{
        /**
         * Shared by every chapter getter. Each getter clears it and refills it with that chapter's
         * goals, then passes this same list object to setPoints. It is never replaced, only
         * emptied and refilled, so all chapters use one list instance.
         */
        static List<String> bullets = new ArrayList<>();
        /**
         * Holds the last header assigned by a chapter getter. It starts as an empty string and is
         * overwritten by every call, so its value reflects the most recent chapter requested, not
         * any fixed chapter.
         */
        static String header="";
        /**
         * Holds the last summary text assigned by a chapter getter, overwritten on each call in
         * the same way as header. Paragraphs inside the text are separated by a pair of newline
         * characters.
         */
        static String content="";
        /**
         * Created once when the class is initialised and returned by every chapter getter. A
         * caller that keeps the result for chapter 3 and then asks for chapter 5 holds the same
         * object, with its header and contents reset by the chapter 5 call.
         */
        static TopicBulletpointsModel topicModel = new TopicBulletpointsModel();

        /**
         * Maps a chapter number to its getter, one case per chapter from 1 to 15. For ids 1 to 14
         * the returned header names the same chapter number as the id, e.g. id 7 yields "The
         * learning goals for Chapter 7 ...".
         */
        public static TopicBulletpointsModel getTopicsById(int id){
            // A plain switch on the int id. Negative numbers, 0 and anything above 15 fall through
            // to the default branch.
            switch (id){
                case 1:
                    return getTopic1List();
                case 2:
                    return getTopic2List();
                case 3:
                    return getTopic3List();
                case 4:
                    return getTopic4List();
                case 5:
                    return getTopic5List();
                case 6:
                    return getTopic6List();
                case 7:
                    return getTopic7List();
                case 8:
                    return getTopic8List();
                case 9:
                    return getTopic9List();
                case 10:
                    return getTopic10List();
                case 11:
                    return getTopic11List();
                case 12:
                    return getTopic12List();
                case 13:
                    return getTopic13List();
                case 14:
                    return getTopic14List();
                case 15:
                    return getTopic15List();
                default:
                    // An id outside 1 to 15 gives null rather than an empty model, so callers must
                    // check before reading header, contents or points.
                    return null;
            }
        }

        /**
         * Chapter 1 summary. Each chapter getter follows the same order: empty the shared bullets,
         * add this chapter's goals, assign header and content, push all three into topicModel, and
         * return it. Chapter 1 has three goals.
         */
        public static TopicBulletpointsModel getTopic1List(){
            // Clearing first is what stops the previous chapter's goals from staying in the list.
            // Without it, asking for chapter 1 after chapter 2 would show seven goals, the four
            // from chapter 2 followed by these three.
            bullets.clear();
            bullets.add("Understand ‘health’ in more holistic or broad terms and consider the many factors needed for good health");
            bullets.add("Understand that maintaining good health is not just the responsibility of each individual but of governments, societies, and families");
            bullets.add("Develop greater self-awareness of their current views about health and to see opportunities to expand these views to enhance willingness to learn throughout the curriculum");

            // Every header for chapters 1 to 14 follows this one pattern and ends with a colon,
            // because the bullet goals are shown as its continuation.
            header = "The learning goals for Chapter 1 are to enable participants to:";
            // The text is joined from three literals with +. The first ends with a full stop and
            // the second starts with two spaces, so the joined text has a double space there.
            // "Upon this " carries its own trailing space, so the join with "foundation" needs
            // none.
            content = "This session introduces participants to a broad or holistic concept of health as defined by the famous Alma Ata Declaration (1978):\n\n“The Conference strongly reaffirms that health, which is a state of complete physical, mental and social wellbeing, and not merely the absence of disease or infirmity, is a fundamental human right and that the attainment of the highest possible level of health is a most important world-wide social goal whose realization requires the action of many other social and economic sectors in addition to the health sector.\" \n\nHealth means different things to different people. The participants are likely to initially focus on “being healthy” as not being sick, having a strong and energetic physique, and eating fruits and vegetables."+
            "  However, this session gives participants the opportunity to further develop or expand their views of health using surveys, reflective writing, and drawing.  Understanding what being healthy means individually can help us feel more positive about our health and take ownership over it. Upon this "+
                    "foundation of self-awareness and internal motivation, new knowledge, attitudes, and skills can be developed throughout this curriculum.";

            // The three setters get the values assigned just above. Across the chapter getters
            // they are called in different orders (header first in chapters 2 and 3, contents
            // first elsewhere), but each receives the same set of values, so the order does not
            // change the result.
            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            // Returns the shared instance rather than a new one, so the caller and the next
            // chapter call see the same object.
            return topicModel;
        }

        /**
         * Chapter 2 summary with four goals on hygiene. The content has three paragraphs, and the
         * middle one describes the relaxation exercise that later chapters refer back to.
         */
        public static TopicBulletpointsModel getTopic2List(){
            // Without this clear, chapter 1's three goals would stay ahead of chapter 2's four.
            bullets.clear();

            bullets.add("Understand that many common illnesses are caused by preventable infectious diseases");
            bullets.add("Learn effective hand washing");
            bullets.add("Learn adequate dental care");
            bullets.add("Understand how to take care of their skin");

            header = "The learning goals for Chapter 2 are to enable participants to:";
            content="Inadequate hand washing is a major cause of preventable disease, particularly among disadvantaged groups. Practicing correct hand washing can help reduce common diseases such as diarrhoea and viral respiratory tract infections by up to 50%. Even though it is a relatively simple, every day activity, there are few health actions that can claim such a high impact.\n\n" +
                    "The session begins with a five-minute relaxation exercise which will be practiced at the start of each session hereafter. This activity is not only helpful in reducing stress and anxiety but for improving mood, sleep, concentration and attention, and self-control. The imagery of a cloud passing through the sky helps participants manage distractions and, in later sessions, this imagery is used as a way of helping participants respond to unhealthy thoughts.\n\n" +
                    "Dental care is also important in good overall health and appearance. Poor teeth can cause pain, infection, nutritional problems and psychological distress. Not only will correct brushing techniques be discussed, but the importance of limiting exposure to sugar.";

            // Unlike chapter 1, this getter sets the header before the contents and points; the
            // resulting state of topicModel is the same either way.
            topicModel.setHeader(header);
            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            return topicModel;
        }

        /**
         * Chapter 3 summary on nutrition: four goals and a three-paragraph text, ending with the
         * plate-portion rule given as quarter, quarter and half.
         */
        public static TopicBulletpointsModel getTopic3List(){
            bullets.clear();

            bullets.add("Understand the importance of food and nutrition on their overall health and wellbeing");
            bullets.add("Build on their knowledge of food groups (Go, Grow, and Glow) to understand healthy and unhealthy choices within these groups");
            bullets.add("Learn how to read a nutrition label and understand how this skill can improve food and drink choices");
            bullets.add("Understand the importance of eating on adequate amount of vegetables");
            // Here the header is assigned straight after the last bullet, before the content; the
            // three values are independent, so this order has no effect.
            header = "The learning goals for Chapter 3 are to enable participants to:";

            content="Addressing topics such as nutrition, personal hygiene, and emotional wellbeing is important to help participants develop a broader understanding of health, rather than just focus on topics concerning sexual and reproductive health and risk taking behaviours. It is particularly important for young people to develop a holistic concept of health and their own identity, rather than topics only related to their sexual identity.\n\n" +
                    "Research demonstrates that young people in the Philippines eat significant amounts unhealthy foods, especially snack foods and sugary drinks. This diet tends to be high in processed carbohydrates and bad forms of fats which can lead to weight gain and increases the risk of diseases such as diabetes and heart disease. Furthermore, many foods which are high in sugar and fats have limited nutritional value (e.g. limited protein and micronutrients). Changing these habits and establishing healthier eating habits at a younger age will have lifelong benefits.\n\n" +
                    "The Filipino meal often consists of large servings of rice, a small portion of meat or other protein, and very few vegetables. Understanding the importance and benefits of eating vegetables can help participants increase their consumption. Another important educational tool is called the \"Healthy Plate or Pinggang Pinoy\". It is a powerful way of demonstrating the portion of a healthy meal which should be for rice (1/4 of the plate), protein(1/4 of the plate), and for vegetables or fruit (1/2 of the plate).";

            // Same setter order as chapter 2: header, contents, points.
            topicModel.setHeader(header);
            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            return topicModel;
        }

        /**
         * Chapter 4 summary on body image and online safety: four goals and three paragraphs.
         */
        public static TopicBulletpointsModel getTopic4List(){
            bullets.clear();

            bullets.add("Understand the pressures that society and media can place on girls and women to conform to unhealthy and unrealistic beauty standards");
            bullets.add("Understand the importance of their body image on their overall health and wellbeing and to learn how to develop a healthier body image");
            bullets.add("Understand the risk of social media use and how to protect themselves online");
            bullets.add("Be aware of the emerging issue of online sexual exploitation and how to report abuse");
            header = "The learning goals for Chapter 4 are to enable participants to:";

            // Embedded double quotes are escaped with a backslash. The text ends with a single
            // trailing space rather than a paragraph break.
            content="Society places an enormous amount of pressure on women to meet unrealistic ideals of \"beauty\", which can lead to feelings of inadequacy and shame. Participants will learn to challenge these negative messages and replace them with more positive messages about their bodies. Helping participants to learn to love and accept their bodies is a key part of achieving good health and wellbeing, increasing their desire and motivation to have a healthier lifestyle. Making good health choices becomes more natural and easier if starting from a place of self-love and acceptance.\n\n" +
                    "Remember to begin the session with the five-minute relaxation exercise by reading the script in Appendix A (page 113). The cloud imagery practiced during this exercise can be used to help participants deal with negative messages about their bodies i.e. the negative messages are allowed to pass from their minds before attention is refocused on positive ideas about their bodies. Writing and performing a group song about loving their bodies can be a very powerful and empowering activity to reinforce learning. \n\n" +
                    "Participants will also learn to challenge the objectification of women's bodies and to appreciate that each woman has full ownership over her body and control over what happens to it, including images on social media. These concepts lay a critical foundation prior to discussions about healthy, respectful relationships and choices regarding when to have sex. ";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 5 summary on goals and planning: four goals and three paragraphs. The third
         * paragraph contains an escaped quoted term.
         */
        public static TopicBulletpointsModel getTopic5List(){
            bullets.clear();

            bullets.add("Understand the importance of education and a descent job for good health");
            bullets.add("Develop a better understanding of their life goals and the importance of hard work and persistance in achieving these goals");
            bullets.add("Understand the importance of having a positive attitude to failure and a 'growth mindset'");
            bullets.add("Learn a simple tool to help them anticipate and overcome potential barriers to achieving their goals");
            header = "The learning goals for Chapter 5 are to enable participants to:";

            // Three literals joined with +, each ending in a paragraph break except the last,
            // which gives three paragraphs with nothing after them.
            content="Planning for the future is also a very important part of achieving health and wellbeing. Unrealistic dreams and bad decision making can stop us achieving our goals for the future. Participants have the opportunity to consider Wilma's story, who sadly is trafficked into the sex industry by a cousin. Human trafficking is a significant problem globally and within the Philippines, and can occur across all socio-economic groups. Whilst the causes of trafficking are complex, research shows that many girls who are trafficked have unrealistic ideas about their future which make them more vulnerable to exploitation. Wilma's story exposes participants to the risk and consequences of human trafficking, with the hope of preventing subsequent exploitation. Participants also have an opportunity to consider their life goals and identify actions which they need to take to achieve those goals.\n\n" +
                    "Making change and sustaining healthy behaviours is not easy. One key for better planning is to understand what is likely to cause us to fail. We need to understand the risk of failure and identify strategies to overcome these risks to make success much more likely. Being over-confident about our chances of being successful actually makes us more likely to fail. \n\n" +
                    "Another key is having the right attitude about growth and failure. Believing we are capable of improving ourselves and our lives is a pre-requisite for change. This is called a \"growth mindset\". Furthermore, we must embrace failure as a part of life and view it as another opportunity to learn and grow.";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 6 summary on anxiety: four goals and a text of five paragraphs joined from six
         * literals.
         */
        public static TopicBulletpointsModel getTopic6List(){
            bullets.clear();

            bullets.add("Understand the role of anxiety in their lives, both the positives and negatives");
            bullets.add("Identify the possible causes of unhealthy anxiety, particularly related to unhelpful thinking");
            bullets.add("Be aware of the physical symptoms of anxiety and learn skills to control these");
            bullets.add("Learn self-care skills to both prevent and manage anxiety");
            header = "The learning goals for Chapter 6 are to enable participants to:";

            // The fifth and sixth literals are joined without a break, forming one paragraph, and
            // the text ends with a paragraph break. A view that shows it as-is will have blank
            // space after the last sentence.
            content="A certain amount of anxiety is part of a normal and healthy life. However, anxiety which impairs the ability to function effectively in daily life is unhealthy. These 'anxiety disorders' are very common. They can include general anxiety, post-traumatic stress disorder (PTSD), and panic attacks. Anxiety issues can significantly affect day to day living. \n\n" +
                    "Having high levels of anxiety can also make it more difficult to make good health choices and persevere with activities which change behaviour. Hence helping participants understand, recognise, and manage anxiety is extremely important. \n\n" +
                    "There are many emotional self-care skills that can be learnt and used daily to help prevent and manage anxiety. These skills include self-awareness, addressing negative self-talk or distorted thinking, regular exercise, relaxation, and mindfulness.\n\n" +
                    " \"Mindfulness is the practice of maintaining a moment-to-moment awareness of our thoughts, emotions, physical sensations or surrounding environment. It brings our attention to the present moment in an accepting and non-judmental way. One of the most basic mindfulness activities is to focus our attention on our breathing.\" \n\n" +
                    "The regular practice of mindfulness has a wide range of benefits such as reduced stress, improved concentration and attention, and reduced pain. The imagery of the cloud passing through the sky is also a way of helping participants to identify and address unhelpful thoughts. " +
                    "Rather than refocusing their attention on their breathing, attention can be shifted to healthier thoughts.\n\n";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 7 summary on health information and care. It is one of three chapters, with 10
         * and 13, that have five goals rather than three or four.
         */
        public static TopicBulletpointsModel getTopic7List(){
            bullets.clear();

            bullets.add("Understand the important of accessing quality health information and healthcare");
            bullets.add("Understand the different sources of health information and healthcare available to them and when it is appropriate to access the different sources");
            bullets.add("Understand the difference between health education and advertising");
            bullets.add("Learn some basic communication skills to use with health professionals to improve the outcome from consultations");
            bullets.add("Gain a basic understand of their right as patient for privacy confidentiality, respect, and informed consent");
            header = "The learning goals for Chapter 7 are to enable participants to:";

            // Five paragraphs. The last one also ends with a paragraph break, so trailing blank
            // lines follow the text when it is shown unchanged.
            content="Health literacy is linked to literacy and entails people's knowledge, motivation and competencies to access, understand, appraise and apply health information in order to make judgments and take decisions in everyday life concerning heath care, disease prevention and health promotion to maintain or improve quality of life during the life course.(WHO 2013)\n\n" +
                    "In developing countries where health systems are weak, the health literacy levels of the population need to be much higher in order for them to receive the health information and care that they need. This is an important point for participants to understand in order to increase their motivation to learn new health-related skills. \n\n" +
                    "This session starts by inviting participants to think critically about the source of information they access and whether these provide accurate and helpful information. They are particularly encouraged to discern the difference between advertising material which can provide misleading information and quality health information armed at educating and empowering patients. \n\n" +
                    "Participants will also learn the types of health care provided by different health service providers (such as clinics and hospitals) and to consider the resources required to access care at each venue. This information aims to give participants the knowledge and confidence to access appropriate health care when needed.\n\n" +
                    "Finally, the ability to communicate effectively with health professionals is very important. During an illness, this requires an adequate understanding of both the diagnosis and management options available and being recommended. During the session, participants will learn some simple questions which can be helpful during health appointment and be given an opportunity to practice these questions through a role play.\n\n";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 8 summary on reproductive health and menstruation: four goals and three
         * paragraphs, the last ending with a paragraph break.
         */
        public static TopicBulletpointsModel getTopic8List(){
            bullets.clear();

            bullets.add("Learn the basic anatomy and physiology of the female reproductive system");
            bullets.add("Understand the menstrual cycle including the physical and psychological changes changes they experience each month");
            bullets.add("Challenge common culture myths or stigma about the female reproductive system which may undermine a positive body image");
            bullets.add("Learn the skills to maintain genital health including during their menstrual cycle");
            header = "The learning goals for Chapter 8 are to enable participants to:";

            // The opening quotation is split across two literals; the first ends with "dignity "
            // and its trailing space keeps the words apart when joined.
            content="'Menstruation is an integral and normal part of human life, indeed of human existence, and menstrual hygiene is fundamental to the dignity " +
                    "and wellbeing of women and girls and on important part of the basic hygiene, sanitation and reproductive health services to which every woman and girl has a right.' Catarina De Albuquerque (2012), UN Special Rapporteur. \n\n" +
                    "Women are often exposed to advertising and cultural myths which suggest that their reproductive tract, including external genitalia, are dirty, smelly, ugly and discoloured. Many of these message are for the purpose of selling feminine products but they can be very shaming and undermine a healthy body image. Participants are encouraged to view their genitals, vaginal discharge, and menstrual blood flow as normal and natural. Information is provided about how to keep the genitals clean and healthy with simple, daily bathing with water, whilst confronting misinformation about special 'feminine washes' being needed to be 'really' clean and fresh. \n\n" +
                    "Adolescent girls can find managing menstruation difficult. Research from the Philippines revealed that many girls and women experience significant stress and embarrassment about menstrual bleeding and are often absent from school or work during menstruation (UNICEF, 2012). Hence it is important to empower girls and women with the knowledge and skills to more effectively manage their menstrual flow. This also includes addressing fears and myths regarding menstrual hygiene, including that it is dangerous to both normally and that food and regular activities should be restricted. \n\n";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 9 summary on infections. It has only three goals, like chapters 1 and 15, so a
         * layout sized for four or five bullets will have fewer rows here.
         */
        public static TopicBulletpointsModel getTopic9List(){
            bullets.clear();

            bullets.add("Understand the cause of common infections, including the difference between viral and bacterial infections and how these can be prevented");
            bullets.add("Promote simple, home-based management of viral respiratory tract infections together with responsible of antibiotics");
            bullets.add("Identify when a more serious infection such as pneumonia and tuberculosis might be present");

            // Here the content is assigned before the header, the reverse of most chapters. Both
            // are plain field writes, so the order makes no difference to what the setters
            // receive.
            content="Aside from menstrual difficulties, 'cough and colds' (viral respiratory tract infections) are the most commonly reported health problems by participants. A healthy adult can expect to have at least six 'cough and colds' per year. Most of these can and should be managed at home to avoid unnecessary health care utilisation and spending. Participants will also learn about appropriate use of antibiotics together with the dangers of inappropriate use of antibiotics.\n\n" +
                    "Participants will also learn to differentiate a cough and cold from other common respiratory illnesses, pneumonia and tuberculosis (TB).The Philippines remain a ‘high burden’ country for TB with it being the sixth most common cause of deaths and hence, it is important for participants to have a basic understanding of this infection.";
            header = "The learning goals for Chapter 9 are to enable participants to:";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 10 summary on relationships: five goals and three paragraphs, the last ending
         * with a paragraph break.
         */
        public static TopicBulletpointsModel getTopic10List(){
            bullets.clear();

            bullets.add("Understand the importance of healthy relationships");
            bullets.add("Identify healthy and unhealthy relationships");
            bullets.add("Understand the different types of abuse which can occur in a relationship and how to report abuse");
            bullets.add("Learn the three communication styles assertive, passive, and aggressive");
            bullets.add("Develop stronger assertive communication skills, including refusal skills");
            header = "The learning goals for Chapter 10 are to enable participants to:";

            // The third paragraph gives facilitator instructions about handling personal
            // disclosures, so this chapter's content serves as session guidance as well as a
            // summary.
            content="The need for healthy and loving relationships is a core part of what it means to be human good relationships are necessary for good health. Sadly, many young people experience unhealthy and damaging relationships. Teaching the participants to recognise unhealthy or abusive relationships and the damage caused by them is an important insight needed for achieving physical, emotional, and social health and wellbeing. \n\n" +
                    "Just as important are the communication skills needed to avoid or navigate potentially abusive relationships. These refusal and negotiation skills will also form a foundation for subsequent discussions about safer sex and risk taking behaviours. \n\n" +
                    "Before starting the group discussion, it is important to set expectations and boundaries about what personal information should and should not be shared during the session. Participants should be discouraged from sharing personal stories of abuse with the group as this could trigger distress. However, the group should be given information about where or to whom they can go if they need to share their experiences or feel they are being abused. If a participant starts to share a personal story of abuse, gently acknowledge their experience before redirecting the conversation back to the general discussion question. Make time to speak privately with the participant after the session and assess what follow up is needed.\n\n";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 11 summary on sex and contraception: four goals and a two-paragraph text. The
         * header is assigned after the content, as in chapter 9.
         */
        public static TopicBulletpointsModel getTopic11List(){
            bullets.clear();

            bullets.add("Explore their values and choices about sex");
            bullets.add("Understand what happens during sex and how pregnancy occurs");
            bullets.add("Consider when a couple is ready to have children and how this choice affects the health and wellbeing of both the mother and baby");
            bullets.add("Learn the different types of contraception available to prevent early or unplanned pregnancy");

            // The first paragraph is one long literal with no internal breaks, so any wrapping is
            // up to the view that shows it.
            content="The unmet need for contraception in the Philippines is high, with high birth rates compared with other Asian countries. This is particularly true within the adolescent population, in which pregnancies are common. National statistics report one in ten young Filipino women aged 15 to 19 years as having already born a child. Although adults often fear that having open discussions about sex increases sexual activity among young people, the reverse is actually true. Having open and non-judgmental discussions about sex can help young people to make better decisions. The discussion about “waiting” to have sex concerns future relationships the participants may enter, rather than past experiences including whether or not they have already had sex. If there is a strong possibility that some participants have experienced sexual abuse or trauma, the concept of making choices about sexual activity can be difficult to discuss and this should be acknowledged to the group. However it should be emphasised that these participants still need to be clear about their values so that they can protect themselves and make empowered choices in the future. Whilst the survey and journaling activities will help participants clarify their own values, the story of Katie and Jon will help them think critically about situations which may undermine their values and reflect upon communication skills which are needed to assert their values.\n\n" +
                    "The information provided about contraceptive methods is not intended to be comprehensive, but to create awareness of the options available and barriers which may prevent their timely use in the future, such as the myth that teenagers can’t use modern contraception. The final visioning exercise (drawing a picture of their future life and family) aims to help participants connect their dream and plans for their future with their decisions concerning sex and family planning. ";
            header = "The learning goals for Chapter 11 are to enable participants to:";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 12 summary on emotions: four goals and two paragraphs, the second ending with a
         * paragraph break.
         */
        public static TopicBulletpointsModel getTopic12List(){
            bullets.clear();

            bullets.add("Understand what emotions are and the importance of identifying and caring for their emotions");
            bullets.add("Identify different emotions and why they arise");
            bullets.add("Learn emotional self-care skills");
            bullets.add("Understand the role of anger and learn helpful anger management strategies");
            header = "The learning goals for Chapter 12 are to enable participants to:";

            content="Mood disorders such as depression and anxiety are common among young people. These issues are in addition to the often intense and fluctuating emotions associated with adolescence. Being able to identify and manage different types of emotions (known as emotional intelligence) is a key life-skill which is critical to health and wellbeing. The session aims to help participants develop the skills of self-awareness and emotional self-care through recognising common emotions, understanding their cause, and considering helpful ways of managing them. It is important that even unpleasant emotions such as sadness and anger are accepted as being part of the normal human experience. Participants are encouraged to take a non-judgmental and accepting view of difficult emotions.\n\n" +
                    "Many of the key activities for good mental and emotional health are discussed in the session and participants are given the opportunity to consider which of these activities they find most helpful. Additional time is spent exploring anger, given the difficulties in managing this intense emotion. Participants are encouraged to view anger as an unavoidable and normal part of life, whilst learning skills to manage anger in a constructive way. \n\n";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 13 summary on risk-taking: five goals and three paragraphs.
         */
        public static TopicBulletpointsModel getTopic13List(){
            bullets.clear();

            bullets.add("Understand the role and possible consequences of risk taking behaviour in adolescence");
            bullets.add("Understand common influences over their own choices");
            bullets.add("Strengthen their refusal skills");
            bullets.add("Learn about common sexually transmitted infections, including HIV/AIDS");
            bullets.add("Learn safer-sex strategies");
            header = "The learning goals for Chapter 13 are to enable participants to:";

            // The last literal mixes an escaped double quote with a closing single quote around
            // the survey name; the string is stored exactly as written.
            content="A certain amount of exploration and risk taking behaviour is a normal and healthy port of adolescent development. Unfortunately, some behaviours have potentially serious consequences and are not worth taking. The risky behaviours discussed during the session include use of methamphetamine (shabu), misuse of alcohol, and unsafe sex. Transportation accidents are also discussed, being the most common cause of death in young people. \n\n" +
                    "Teenage pregnancies and sexually transmitted diseases, including HIV/AIDS, are increasing in the Philippines. Whilst youth are becoming more sexually active, a recent survey (DRDF 2013) demonstrated that 78% of youth having premarital sex do not use condoms or other forms of protection against pregnancy. Whilst knowledge of the risks of unsafe sex and how to use a condom are important, to increase the probability that a condom will be used, young people need a broad range of skills, including planning and communication. \n\n" +
                    "During the session, participants will be encouraged to consider not only the consequences of risky behaviours but the reason why young people are vulnerable to being pressured to engage in them. The \"Clarifying your influences' survey helps participants to understand what influences they are each particularly susceptible to. Participants will be reminded of the refusal skills learnt during session 10 and be given an opportunity to practice them again during the role plays.";
            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 14 summary, the closing chapter for participants: four goals and three
         * paragraphs. The header is assigned after the content.
         */
        public static TopicBulletpointsModel getTopic14List(){
            bullets.clear();

            bullets.add("Reflect upon and share what they have learn throughout 'A Healthy Me'");
            bullets.add("Learn about the difference between guilt and shame and how shame can damage their wellbeing");
            bullets.add("Learn the importance of self-love, forgiveness, and self-acceptance");
            bullets.add("Strengthen personal identify formation, including personal character traits, strengths and weaknesses");

            content="The final session attempts to bring together many of the themes discussed throughout the course. The initial activities help participants to review key learning whilst also being used as a way of introducing the concepts of guilt and shame. Participants who come from a disadvantaged or abusive background may have difficulty believing they are worthy of living a happy and healthy life.\n\n" +
                    "Throughout the curriculum, many types of shame have been discussed, including about body shape, skin color and menstruation which can be absorbed from advertising, social media and cultural beliefs. However shaming messages can also be more direct, such as hurtful words from friends, family, boyfriends, teachers and other authority figures. When internalised, these messages can be very damaging. Participants are encouraged to explore sources of shame and identity specific messages they have believed or internalised. The group activity of writing down and shredding these messages can be very powerful. It is worth reminding participants that these shaming messages will return but they can again use the cloud imagery to allow the unhelpful thoughts to pass and to then refocus on positive thoughts about themselves.\n\n" +
                    "Subsequent journal activities help participants to develop further self-awareness and a positive yet balanced identity by considering and accepting both their strengths and weaknesses. Pursuing a healthy life must start from a place of self-awareness, self-love and self-acceptance. Attempts at behaviour change will be more successful if they arise from a conviction of personal worth and significance. In the journey, the final 'visioning' exercise of drawing a 'healthy you' and a 'healthy life you would like to have' aims to help participants internalise the message that are worthy of a life of 'complete physical, mental and social wellbeing' and to link other life goals, such as career or family aspirations, with the need they make good decisions about their health.\n\n";
            header = "The learning goals for Chapter 14 are to enable participants to:";

            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }

        /**
         * Chapter 15 summary for the parents' session. It is the only chapter whose header breaks
         * the "learning goals for Chapter N" pattern, and the only one whose three goals begin
         * with "To".
         */
        public static TopicBulletpointsModel getTopic15List(){
            bullets.clear();

            bullets.add("To improve parents'/guardians knowledge related to the sexuality and reproductive health (SRH) of adolescents, including the key issues of risky behaviours, safer-sex and contraception options, teenage pregnancy, HIV/AIDS and other sexually transmitted infections, and sexual abuse and online exploitation");
            bullets.add("To increase parents'/guardians' motivation and confidence in talking with adolescents about SRH");
            bullets.add("To increase the frequency and quality of conversations with adolescent family members about SRH");

            content="Many parents find it difficult or uncomfortable to talk with their children about their bodies and sex. This is particularly true in the Philippines due to barriers such as fear, myths, and religious and cultural norms. However, many studies have demonstrated the benefits of effective parent-child communication in promoting healthy behavior and choices among adolescents. The benefits of effective communication, along with appropriate boundaries and monitoring, include reducing risk taking behavior and improving contraceptive and condom use, thus reducing early or unplanned pregnancy and sexually transmitted infections.";
            // The header holds a full paragraph, a paragraph break, and then the lead-in "The
            // session aims to achieve the following:". A view that sizes the header area for one
            // line will need to allow more here.
            header = "The final chapter of the journal targets the parents/guardians of \"A Healthy Me\" graduates and other parents of adolescent girls in the barangay. In this session, parents do not have their own journal, but will be given a handout after the introductory discussion and activities to allow some of the key information and messages to be reviewed together.\n\nThe session aims to achieve the following:";

            // Same setter order as chapters 4 to 14, ending with the shared instance being
            // returned.
            topicModel.setContents(content);
            topicModel.setPoints(bullets);
            topicModel.setHeader(header);
            return topicModel;
        }
    }

    /**
     * Implementation guide. It holds one five-row menu and five nested classes, one per row, each
     * pairing an icon getter with the header and list texts of its screen.
     */
    public static class Implementation{

        /**
         * Returns the drawable used for the "Implementation" row of the About menu, so the guide's
         * header icon matches the row that opens it.
         */
        public static int getImplementationIcon(){
            return  R.drawable.like;
        }

        /**
         * Builds a new five-row list on each call with positions 0 to 4. Each row's icon matches
         * the icon getter of the nested class for that row. For example, row 2 "Session structure"
         * uses newspaper1x, which SessionStructure.getSessionStructureIcon also returns.
         */
        public static List<MRecyclerViewModel> getImplementationList(){
            List<MRecyclerViewModel> list = new ArrayList<>();
            MRecyclerViewModel model = new MRecyclerViewModel();
            model.setContent("Target population");
            // Same drawable as TargetPopulation.getTargetPopulationIcon, and also as the About
            // menu's first row.
            model.setIcon(R.drawable.reload1x);
            model.setPosition(0);
            MRecyclerViewModel model1 = new MRecyclerViewModel();
            model1.setContent("Program timeline");
            // Same drawable as ProgramTimeline.getProgramTimelineIcon.
            model1.setIcon(R.drawable.book1x);
            model1.setPosition(1);
            MRecyclerViewModel model2 = new MRecyclerViewModel();
            model2.setContent("Session structure");
            model2.setIcon(R.drawable.newspaper1x);
            model2.setPosition(2);
            MRecyclerViewModel model3 = new MRecyclerViewModel();
            model3.setContent("Preparing for each session");
            // Paired with PreparatationSession, whose icon getter returns paint1x, even though
            // that class is declared last in this file.
            model3.setIcon(R.drawable.paint1x);
            model3.setPosition(3);
            MRecyclerViewModel model4 = new MRecyclerViewModel();
            model4.setContent("Creating positive learning");
            // Paired with PositiveLearning, whose icon getter returns play1x.
            model4.setIcon(R.drawable.play1x);
            model4.setPosition(4);

            // As in the About menu, add order sets list order, and positions 0 to 4 are written so
            // that they equal the indexes.
            list.add(model);
            list.add(model1);
            list.add(model2);
            list.add(model3);
            list.add(model4);
            return list;
        }

        /**
         * Texts for the target population screen: an intro line plus a list with one paragraph per
         * population.
         */
        public static class TargetPopulation{
            /**
             * Must stay equal to the drawable on the "Target population" row in
             * getImplementationList, or the row and its screen will show different icons.
             */
            public static int getTargetPopulationIcon(){
                return R.drawable.reload1x;
            }

            /**
             * Returns a new two-item list; each item is a whole paragraph, not a short bullet. The
             * count matches the "two target populations" named by getTargetPopulationContent1.
             */
            public static List<String> getTargetPopulationContent1List(){
                List<String> list = new ArrayList<>();
                list.add("Vulnerable teenager girls and young women aged between 14 to 24 years (14 per program) can be invited to join the program. Higher-risk youth including out-of-school youth and night students are a priority for the program. Select participants who demonstrate a willingness and motivation to attend each session and don’t have significant barriers to attendance (e.g. other activities or responsibilities during session times, are pregnant, or have young children).");
                list.add("Parents of participants and other interested parents (15 per session). Parents of ‘A Healthy Me’ participants should be invited to attend the 10th session on improving parent-child communication about sexuality and reproductive health. However, as many participant's parents may not be willing or able to attend, it can be opened to other interested parents");
                return list;
            }

            /**
             * Intro line shown before the list from getTargetPopulationContent1List. It names the
             * count as two, so adding a population means changing this text as well.
             */
            public static String getTargetPopulationContent1(){
                return "The following are the two target populations for the program:";
            }
        }

        /**
         * Texts for the program timeline. They come in three phases (before, during and after),
         * each with a header getter and a list getter numbered 1, 2 and 3.
         */
        public static class ProgramTimeline{
            /**
             * Must match the "Program timeline" row's drawable in getImplementationList.
             */
            public static int getProgramTimelineIcon(){
                return R.drawable.book1x;
            }

            /**
             * Header for phase 1; its list is getProgramTimeline1List.
             */
            public static String getProgramTimeLine1Header(){
                return "One to two weeks before the first session, facilitators should:" ;
            }

            /**
             * Five steps for the weeks before the first session, returned as a new list on each
             * call.
             */
            public static List<String> getProgramTimeline1List(){
                List<String> list = new ArrayList<>();
                list.add("Make a list of possible participants for the program in partnership with program assistants");
                list.add("Visit participants, explain the program, and give invitation");
                list.add("Follow up and finalise the final 14 participants");
                list.add("Ask parents of participants < 18 yrs. to sign the parental consent form");
                list.add("Plan which staff will facilitate each session");
                return list;
            }

            /**
             * Header for phase 2; its list is getProgramTimeline2List.
             */
            public static String getProgramTimeLine2Header() {
                return "During the program:";
            }

            /**
             * Six items for while sessions run, returned as a new list on each call. Item order is
             * the display order, not a strict sequence of steps.
             */
            public static List<String> getProgramTimeline2List(){
                List<String> list = new ArrayList<>();
                list.add("Ask program assistants to remind participants 30 – 60 mins before the start of the session");
                list.add("Plan the purchase of snacks and keep accurate records of spending");
                list.add("Conduct 1 ½ hr sessions as per manual three times per week in the afternoons starting at 1.30 or 2 pm");
                list.add("Invite parents to parenting session scheduled in Week 3 or 4");
                list.add("Ask parents of participants < 18 yrs. to sign the parental consent form");
                list.add("Ask the participants to complete the pre-program (first session) and post-program (ninth session) surveys");
                return list;
            }

            /**
             * A second phase-2 lead-in that ends with a colon, for use before the phase-2 list,
             * alongside the shorter header from getProgramTimeLine2Header.
             */
            public static String getProgramTimeLine2_1Content(){
                return "Whilst the nine adolescent session and single parent session are being implemented, the facilitator should: ";
            }

            /**
             * Header for phase 3; its list is getProgramTimeline3List.
             */
            public static String getProgramTimeLine3Header() {
                return "After the program:";
            }

            /**
             * Four follow-up items for after the program, returned as a new list on each call.
             */
            public static List<String> getProgramTimeline3List(){
                List<String> list = new ArrayList<>();
                list.add("Complete the Facilitator Post-Program survey");
                list.add("Continue to develop relationships with participants");
                list.add("Consider continuing monthly group discussions");
                list.add("Encourage participants and other adolescent girls to join the “A Healthy Me\" Facebook Group: @SampleGroupPage");
                return list;
            }
        }

        /**
         * Texts for the session structure screen: a long explanatory header followed by the
         * ordered steps of one session.
         */
        public static class SessionStructure{
            /**
             * Must match the "Session structure" row's drawable in getImplementationList.
             */
            public static int getSessionStructureIcon(){
                return R.drawable.newspaper1x;
            }

            /**
             * Two paragraphs separated by a paragraph break. The second, "Each session follows the
             * same format and flow as outlined below:", introduces the list from
             * getSessionStructure1List.
             */
            public static String getSessionStructureHeader() {
                return "Each session has two components; an individual learning component (health journal) and a small group learning session. The curriculum utilises a “flipped classroom” approach. This means that the relevant chapter can be completed by participants before the group session. This enables more dynamic group discussions and the reinforcement of learning in the group sessions, as well as allowing greater focus on applied knowledge and skill development. It is also more empowering for the youth to be in possession of the content or be the “holder of the knowledge”, rather than the facilitator to be in control of the information.\n\nEach session follows the same format and flow as outlined below:";
            }

            /**
             * Seven steps in the order a session runs, from the optional opening prayer to the
             * optional closing prayer. Reordering the adds reorders the session as shown.
             */
            public static List<String> getSessionStructure1List(){
                List<String> list = new ArrayList<>();
                list.add("Opening prayer (optional)");
                list.add("Complete attendance form and check individual journals for completion of activities");
                list.add("Five-minute relaxation and mindfulness activity");
                list.add("Journal sharing and group discussions");
                list.add("Group activities (games, performances, role plays, true or false game)");
                list.add("Reading of key messages together");
                list.add("Closing prayer (optional)");
                return list;
            }
        }

        /**
         * Texts for the positive learning screen: one header line and a list of tips.
         */
        public static class PositiveLearning{
            /**
             * Must match the "Creating positive learning" row's drawable in getImplementationList.
             */
            public static int getPositiveLearningIcon(){
                return R.drawable.play1x;
            }
            /**
             * Ends with a colon and a trailing space, as a lead-in to the tips from
             * getPositiveLearning1List.
             */
            public static String getPositiveLearningHeader() {
                return  "Create a fun, relaxed and positive learning environment! Here are some tips to help you achieve this: ";
            }

            /**
             * Nine tips, returned as a new list on each call. Unlike the session steps, their
             * order carries no sequence.
             */
            public static List<String> getPositiveLearning1List(){
                List<String> list = new ArrayList<>();
                list.add("Greet participants by name and use their names throughout the session");
                list.add("Engage participants with interest, respect and concern so they believe they are worthwhile and special");
                list.add("Sit together in a circle facing each other");
                list.add("Speak slowly and clearly but vary your expression and intonation");
                list.add("Make eye contact with participants and use positive body language (e.g. smiling, nodding) to show you are actively listening");
                list.add("Follow the session plan. Don’t skip content or activities");
                list.add("Share knowledge together through a group discussion rather than lecturing. Do not control the discussions, but allow time for the participants to share their thoughts and ideas");
                list.add("Respond positively to any contribution but gently correct any misinformation without scolding");
                list.add("Ensure a more senior facilitator is involved as young people may have greater respect for and compliance with a senior authority figure");
                return list;
            }
        }
        /**
         * Texts for the session preparation screen, matching the "Preparing for each session" row
         * in getImplementationList.
         */
        public static class PreparatationSession{
            /**
             * Returns paint1x, the drawable on position 3 of getImplementationList, even though
             * this class is declared after PositiveLearning, which is position 4.
             */
            public static int getPreparatationSessionIcon(){
                return R.drawable.paint1x;
            }
            /**
             * Ends with "including: " as a lead-in to the list from getPreparatationSession1List.
             */
            public static String getPreparatationSessionHeader() {
                return "The sessions are easy to facilitate with minimum preparation required. However, it is helpful to spend a short period of time preparing for each session including: ";
            }

            /**
             * Six preparation tasks, returned as a new list on each call. The items are gerund
             * phrases that complete the header's "including" sentence.
             */
            public static List<String> getPreparatationSession1List(){
                List<String> list = new ArrayList<>();
                list.add("Reading through the relevant chapter of the Facilitator’s Guide. Be mindful of any information which is new to you");
                list.add("Ensuring you are confident about how to lead any group activities");
                list.add("Gathering any materials which are required for the session (e.g. condom for demonstration, scratch paper)");
                list.add("Ensuring there is an appropriate venue available for the session");
                list.add("Asking program assistant to gather the participants immediately prior to the session");
                list.add("Arranging for snacks to be purchased");
                return list;
            }
        }


    }



}
