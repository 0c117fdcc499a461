/*
 * Inflates activity_privacy_police, whose root holds the privacy_policy string in its first child,
 * as the settings test reads it. The activity does nothing else.
 */
package com.malikparmit.dailyexercise.screen.privacypolice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.malikparmit.dailyexercise.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPoliceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_police);
    }
}
