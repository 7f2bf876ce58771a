/*
 * Models one pre- or post-survey question as Gson fills it: a shared id, key and type, plus three
 * optional nested models, and the type decides which of those is read. The radio and checkbox
 * option models each carry their own checked flag. CheckGroupModel folds those flags back into one
 * comma-separated string of option values.
 */
package com.dormetro.vussan.dormetro.about_dormetro.model;

import java.util.List;

/**
 * One survey item, read by Gson from the survey question assets: each field name is its JSON key.
 * type tells which of the three question models is filled in.
 */
public class PrePostSurveyModel {

    /**
     * id and type have no setter, so only deserialisation fills them; key and value can also be
     * written afterwards.
     */
    private int id;
    private String key;
    private String type;
    /**
     * Declared as Object, so it takes any JSON value or Java object assigned to it; a reader must
     * check its runtime type before casting.
     */
    private Object value;
    private InputTextModel inputTextModel;
    private RadioGroupModel radioGroupModel;
    private CheckGroupModel checkGroupModel;

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public InputTextModel getInputTextModel() {
        return inputTextModel;
    }

    public RadioGroupModel getRadioGroupModel() {
        return radioGroupModel;
    }

    public void setRadioGroupModel(RadioGroupModel radioGroupModel) {
        this.radioGroupModel = radioGroupModel;
    }

    public CheckGroupModel getCheckGroupModel() {
        return checkGroupModel;
    }

    public void setCheckGroupModel(CheckGroupModel checkGroupModel) {
        this.checkGroupModel = checkGroupModel;
    }

    public static class InputTextModel {
        private String question;

        public String getQuestion() {
            return question;
        }
    }

    public static class RadioGroupModel {
        private String question;
        private List<MRadioModel> mRadioModels;
        private Object answer;

        public String getQuestion() {
            return question;
        }

        public List<MRadioModel> getmRadioModels() {
            return mRadioModels;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }
    }

    public static class CheckGroupModel {
        private String question;
        private List<MCheckBoxModel> mCheckBoxModels;

        public String getQuestion() {
            return question;
        }

        public List<MCheckBoxModel> getmCheckBoxModels() {
            return mCheckBoxModels;
        }

        /** The checked options, comma separated; null while none is checked. */
        public String getCheckedOptions() {
            // Example: options a, b and c with a and c checked yield "a,c". mCheckBoxModels must
            // be non-null here, since the loop reads it without a check.
            StringBuilder options = new StringBuilder();
            for (MCheckBoxModel box : mCheckBoxModels) {
                // A comma is added only once the builder already holds text, so the result never
                // starts or ends with a comma; it collects option, not display_option.
                if (box.isChecked()) options.append(options.length() > 0 ? "," : "").append(box.getOption());
            }
            // Returns null rather than an empty string when nothing is checked, so callers must
            // test for null.
            return options.length() > 0 ? options.toString() : null;
        }
    }

    /**
     * Same shape as MCheckBoxModel; each option keeps its own checked flag, so nothing in this
     * class enforces a single choice.
     */
    public static class MRadioModel {
        private String option;
        private String display_option;
        private boolean checked;

        public String getOption() {
            return option;
        }

        public String getDisplay_option() {
            return display_option;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class MCheckBoxModel {
        private String option;
        private String display_option;
        private boolean checked;

        public String getOption() {
            return option;
        }

        public String getDisplay_option() {
            return display_option;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
