/*
 * Landing screen with two buttons, one opening the login screen and one the sign-up screen.
 * onCreate starts analytics, sets the layout and registers this activity as the click listener for
 * both buttons, and onClick chooses the screen by the clicked view's id. Back closes the whole
 * task instead of returning to an earlier screen.
 */
package com.dormetro.vussan.dormetro.authentication.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormetro.vussan.dormetro.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    private Button activity_home_btn_signin;
    private Button activity_home_btn_signup;

    private Typeface typeface;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instance is not kept; the call only makes sure the analytics singleton
        // exists for this context.
        FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_home);

        activity_home_btn_signin = findViewById(R.id.activity_home_btn_signin);
        activity_home_btn_signup = findViewById(R.id.activity_home_btn_signup);
        // Both buttons share one listener, so onClick has to tell them apart by view id.
        activity_home_btn_signup.setOnClickListener(this);
        activity_home_btn_signin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.activity_home_btn_signin:
                Intent intent = new Intent(HomeActivity.this, Login_activity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the login screen is already in the back stack,
                // the activities above it are finished, so it comes back to the top instead of a
                // second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Must follow startActivity to replace the default transition for this launch; the
                // first animation applies to the incoming screen and the second to this one as it
                // leaves.
                overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
                break;
            case R.id.activity_home_btn_signup:
                Intent intent1 = new Intent(HomeActivity.this, SignUpActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        this.finishAffinity();
    }
}
