package com.si.mumbait20;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * This activity finishes itself as soon as it is created
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing right after super.onCreate means no layout is ever shown.
        finish();
    }
}
