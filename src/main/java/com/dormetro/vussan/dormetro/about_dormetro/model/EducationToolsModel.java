/*
 * Plain bean holding an education details text, a tool name and an Integer for a tool image, each
 * read and written through its getter and setter with no checks; all three stay null until set.
 */
package com.dormetro.vussan.dormetro.about_dormetro.model;

public class EducationToolsModel {

    private String educationDetails;
    private String toolsName;
    private Integer toolsImage;

    public String getEducationDetails() {
        return educationDetails;
    }

    public void setEducationDetails(String educationDetails) {
        this.educationDetails = educationDetails;
    }

    public String getToolsName() {
        return toolsName;
    }

    public void setToolsName(String toolsName) {
        this.toolsName = toolsName;
    }

    public Integer getToolsImage() {
        return toolsImage;
    }

    public void setToolsImage(Integer toolsImage) {
        this.toolsImage = toolsImage;
    }


}
