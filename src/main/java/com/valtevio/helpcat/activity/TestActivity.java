/*
 * Minimal activity that only shows the activity_test layout, with no state or handlers beyond the
 * standard onCreate.
 */
package com.valtevio.helpcat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valtevio.helpcat.R;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
