/*
 * Lists the team as a vertical RecyclerView of cards and hands a tapped member to the host
 * activity. onCreateView builds the member list with getUsers and gives it to the inner adapter.
 * The adapter binds the photo, name and role, and stores each card's position on its clickable
 * views. A click reads that position back, picks the model from the same list and passes it to
 * OurTeamActivity.callInside, so this fragment must be hosted by that activity.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutRenewsiya;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.AboutUsModel;
import com.dormetro.vussan.dormetro.about_dormetro.view.activity.aboutRenewsiya.OurTeamActivity;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OurTeamOutsideFragment extends Fragment {

    private RecyclerView recyclerView;
    private OurTeamOutsideAdapter adapter;
    /**
     * Shared with the adapter: its constructor keeps a reference to this same list, not a copy, so
     * changes made by getUsers change what the adapter shows.
     */
    private List<AboutUsModel> aboutUsModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_us_fragment_outsidecontent, container, false);
        recyclerView = view.findViewById(R.id.about_us_fragment_outsidecontent_recyclerview);
        adapter = new OurTeamOutsideAdapter(getUsers());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }


    private List<AboutUsModel> getUsers() {
        // Clearing first keeps the list at four entries when onCreateView runs again on the same
        // fragment instance, for example after returning from the back stack; without it, the
        // members would be appended again, giving eight.
        aboutUsModels.clear();
        AboutUsModel u1 = new AboutUsModel();
        u1.setUserDetails("Lara is a licensed teacher with a background in Clinical Psychology. She has experience in special education and community extension services. She is one of Sunrise’s Program officers for the ‘A Healthy Me’ program. ");
        u1.setUserName("Lara Quinn");
        u1.setUserImageUrl(R.drawable.rhea);
        u1.setUserDesignation("Program officer");


        AboutUsModel u2 = new AboutUsModel();
        u2.setUserDetails("Dr. Helen Marsh is a physician with a background in family medicine and international health programming. With many years' experience in health programs in developing countries, she has expertise in curriculum development, program monitoring and evaluation, staff training and capacity building, and women’s and children’s health. She has been working among trafficking survivors and at risk adolescents since 2014.");
        u2.setUserName("Dr. Helen Marsh");
        u2.setUserImageUrl(R.drawable.mindy_gill);
        u2.setUserDesignation("Director and chair");

        AboutUsModel u3 = new AboutUsModel();
        u3.setUserDetails("Nora is a nurse and a licensed teacher with experience working with vulnerable adolescents. She assists with the ongoing development, implementation and evaluation of Sunrise Foundation’s training programs and assists in workplace counselling at Sunrise’s partner company, Brightwork.");
        u3.setUserName("Nora Bell");
        u3.setUserImageUrl(R.drawable.vanessa);
        u3.setUserDesignation("Program officer");

        AboutUsModel u4 = new AboutUsModel();
        u4.setUserDetails("Jodie is a registered psychometrician who graduated Cum Laude as a Bachelor of Science in Psychology from the University of San Carlos in 2016. She has several years’ experience in NGO management.");
        u4.setUserName("Jodie Lane");
        u4.setUserImageUrl(R.drawable.mike_pepe);
        u4.setUserDesignation("Program officer");

        // Display order is set here, not by construction order: the member designated Director and
        // chair comes first, followed by u3, u1 and u4.
        aboutUsModels.add(u2);
        aboutUsModels.add(u3);
        aboutUsModels.add(u1);
        aboutUsModels.add(u4);

        return aboutUsModels;
    }

    /**
     * Adapter over the fragment's member list. As an inner class, it reaches the enclosing
     * fragment's getContext and getActivity for image loading and click forwarding.
     */
    private class OurTeamOutsideAdapter extends RecyclerView.Adapter<OurTeamOutsideAdapter.ViewHolder> {

        private List<AboutUsModel> aboutUsModels;

        public OurTeamOutsideAdapter(List<AboutUsModel> aboutUsModels) {
            this.aboutUsModels = aboutUsModels;
        }

        @NonNull
        @Override
        public OurTeamOutsideAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_us_fragment_outside_content_custom, parent, false);
            return new OurTeamOutsideAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OurTeamOutsideAdapter.ViewHolder holder, int position) {

            // Glide is tied to the fragment's context; the image is cropped round with
            // circleCropTransform and appears with the zoom_in animation.
            Glide.with(getContext()).load(aboutUsModels.get(position).getUserImageUrl())
                    .apply(RequestOptions.circleCropTransform())
                    .transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(holder.userIcon);
            holder.userDesignation.setText(aboutUsModels.get(position).getUserDesignation());
            holder.userName.setText(aboutUsModels.get(position).getUserName());
            // Holders are recycled across rows, so the position tags are rewritten on every bind.
            // Each tag is keyed by the view's own id, which Android requires to be a resource id,
            // and onClick reads it back with the same key.
            holder.userIcon.setTag(holder.userIcon.getId(), position);
            holder.userName.setTag(holder.userName.getId(), position);
            holder.userDesignation.setTag(holder.userDesignation.getId(), position);
            holder.aboutMeIcon.setTag(holder.aboutMeIcon.getId(), position);
            holder.aboutMeHeader.setTag(holder.aboutMeHeader.getId(), position);
        }

        @Override
        public int getItemCount() {
            // With the list from getUsers, this is four.
            return aboutUsModels.size();
        }

        /**
         * Holds one card's views and listens for clicks on all five of them. The listener is
         * attached once per holder, while the row position it needs comes from the tags written at
         * bind time.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private ImageView userIcon;
            private TextView userName;
            private TextView userDesignation;
            private ImageView aboutMeIcon;
            private TextView aboutMeHeader;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                userIcon = itemView.findViewById(R.id.about_us_fragment_outsidecontent_custom_iv);
                userName = itemView.findViewById(R.id.about_us_fragment_outsidecontent_custom_username_tv);
                userDesignation = itemView.findViewById(R.id.about_us_fragment_outsidecontent_custom_designation_tv);
                aboutMeIcon = itemView.findViewById(R.id.about_us_fragment_outsidecontent_custom_about_me_iv);
                aboutMeHeader = itemView.findViewById(R.id.about_us_fragment_outsidecontent_custom_about_me_tv);
                userIcon.setOnClickListener(this);
                userName.setOnClickListener(this);
                userDesignation.setOnClickListener(this);
                aboutMeIcon.setOnClickListener(this);
                aboutMeHeader.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                // Each clickable view carries its list position as a tag keyed by its own id
                int position = (int) v.getTag(v.getId());
                // The cast above unboxes the Integer stored in onBindViewHolder. The four cases
                // below all forward the same model, so tapping the photo, name, role or about-me
                // icon opens the same details.
                switch (v.getId()) {

                    case R.id.about_us_fragment_outsidecontent_custom_iv:
                        // The null check skips the click when the fragment is detached. The cast
                        // assumes the host is OurTeamActivity; any other host throws
                        // ClassCastException.
                        if (getActivity() != null) {

                            ((OurTeamActivity) getActivity()).callInside(aboutUsModels.get(position));

                        }
                        break;

                    case R.id.about_us_fragment_outsidecontent_custom_username_tv:
                        if (getActivity() != null) {

                            ((OurTeamActivity) getActivity()).callInside(aboutUsModels.get(position));

                        }
                        break;

                    case R.id.about_us_fragment_outsidecontent_custom_designation_tv:
                        if (getActivity() != null) {

                            ((OurTeamActivity) getActivity()).callInside(aboutUsModels.get(position));

                        }
                        break;

                    case R.id.about_us_fragment_outsidecontent_custom_about_me_iv:
                        if (getActivity() != null) {

                            ((OurTeamActivity) getActivity()).callInside(aboutUsModels.get(position));

                        }
                        break;

                }
            }
        }
    }
}
