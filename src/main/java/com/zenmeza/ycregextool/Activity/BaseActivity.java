/*
 * Passes each subclass instance that calls super.onCreate to MyApp.getInstance().addActivity,
 * right after the platform's own onCreate has run.
 */
package com.zenmeza.ycregextool.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmeza.ycregextool.AD.MyApp;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getInstance().addActivity(this);
    }

}
