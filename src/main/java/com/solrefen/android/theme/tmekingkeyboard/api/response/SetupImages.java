/*
 * Holds three setup step images and a package name; pkg reads the JSON key package, which is a
 * Java keyword and cannot be a field name.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import com.google.gson.annotations.SerializedName;

public class SetupImages {

    @SerializedName("step1")
	public String step1;

    @SerializedName("step2")
    public String step2;

    @SerializedName("step3")
    public String step3;

    @SerializedName("package")
    public String pkg;
}
