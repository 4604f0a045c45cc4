/*
 * Shows the about screen and fills the tv2 label with "Version " followed by the installed
 * package's versionName.
 */
package com.kf.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.aneesu401.kf.R;

public class AboutUs extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_new);

        TextView tv2=findViewById(R.id.tv2);
        try
        {
            // Flags 0 asks for no extra package data; any lookup failure is swallowed and the
            // label keeps its layout text.
            String v=getPackageManager().getPackageInfo(getPackageName(),0).versionName;
            tv2.setText("Version ".concat(v));
        }
        catch (Exception ignored) {}

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
}
