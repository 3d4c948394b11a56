package com.velvoria.cynoren;

import android.os.Bundle;

import app.delegate.HostActivity;

/** The app's main screen. */
public class main_dashboard extends HostActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dashboard);
    }
}
