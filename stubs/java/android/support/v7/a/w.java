// Bridge: short name w in the recovered code for the support library's AppCompatActivity (28.0.0).
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;

public class w extends AppCompatActivity {
}
