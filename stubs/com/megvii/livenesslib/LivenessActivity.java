/*
 * Stand-in for LivenessActivity of the Megvii (Face++) liveness library, which no registry here
 * serves. The camera liveness screen is device SDK code and is not rebuilt: this screen says so
 * in one line and, when tapped or closed with back, finishes with RESULT_CANCELED, which the
 * caller treats as a cancelled check.
 */
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        TextView message = new TextView(this);
        message.setText("The camera liveness scanner is not available here.");
        message.setGravity(Gravity.CENTER);
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(message);
    }
}
