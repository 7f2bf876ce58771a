/*
 * Shows the details of one team member chosen elsewhere. onCreateView inflates the detail layout
 * and keeps references to the photo, name, role and description views. callInside, the listener
 * callback, fills those views from an AboutUsModel. Because callInside uses those references and
 * the fragment's context and resources, it must run after onCreateView and while the fragment is
 * attached.
 */
package com.dormetro.vussan.dormetro.about_dormetro.view.fragment.aboutRenewsiya;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.AboutUsModel;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class OurTeamInsideFragment extends Fragment implements IFragmentListener.onContactUsFragmentListener {

    private ImageView userIcon;
    private TextView userDesignation;
    private TextView userName;
    private TextView userDetails;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field as well as returned, so it outlives this method
        // alongside the child view references.
        view = inflater.inflate(R.layout.about_us_fragment_inside_content, container, false);
        userIcon = view.findViewById(R.id.about_us_fragment_inside_content_userIcon_iv);
        userDesignation = view.findViewById(R.id.about_us_fragment_inside_content_userdesignation_tv);
        userName = view.findViewById(R.id.about_us_fragment_inside_content_username_tv);
        userDetails = view.findViewById(R.id.about_us_fragment_inside_content_userDetails_tv);
        return view;
    }


    @Override
    public void callInside(AboutUsModel model) {
        // Glide loads the member's image into the icon. A primary-colour placeholder shows while
        // it loads, circleCrop makes the image round, and the zoom_in animation plays when it
        // arrives. The two apply calls add their options together rather than replacing one
        // another.
        Glide.with(getContext()).load(model.getUserImageUrl())
                .apply(new RequestOptions()
                        .placeholder(new ColorDrawable(getResources().getColor(R.color.colorPrimary))))
                .apply(new RequestOptions()
                        .circleCrop()).transition(GenericTransitionOptions.with(R.anim.zoom_in)).into(userIcon);
        // The text fields are set directly from the model, replacing whatever member was shown
        // before.
        userName.setText(model.getUserName());
        userDesignation.setText(model.getUserDesignation());
        userDetails.setText(model.getUserDetails());
    }
}
