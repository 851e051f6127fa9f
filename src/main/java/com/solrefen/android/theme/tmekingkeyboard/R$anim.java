package com.solrefen.android.theme.tmekingkeyboard;

/**
 * Each constant is an animation resource ID of the form 0x7fTTEEEE: 0x7f is the app package, 0x05
 * is the type byte shared by every entry here, and the low 16 bits are the entry index. So
 * abc_fade_in = 0x7f050000 is entry 0 and slide_out = 0x7f050020 is entry 32. The numbers must
 * match the packaged resource table, or a lookup hits another resource or throws
 * Resources.NotFoundException.
 */
public final class R$anim {
    public static final int abc_fade_in = 0x7f050000;
    public static final int abc_fade_out = 0x7f050001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f050002;
    public static final int abc_popup_enter = 0x7f050003;
    public static final int abc_popup_exit = 0x7f050004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f050005;
    public static final int abc_slide_in_bottom = 0x7f050006;
    public static final int abc_slide_in_top = 0x7f050007;
    public static final int abc_slide_out_bottom = 0x7f050008;
    public static final int abc_slide_out_top = 0x7f050009;
    public static final int decelerate_cubic = 0x7f05000a;
    public static final int design_appbar_state_list_animator = 0x7f05000b;
    public static final int design_bottom_sheet_slide_in = 0x7f05000c;
    public static final int design_bottom_sheet_slide_out = 0x7f05000d;
    public static final int design_fab_in = 0x7f05000e;
    public static final int design_fab_out = 0x7f05000f;
    public static final int design_snackbar_in = 0x7f050010;
    public static final int design_snackbar_out = 0x7f050011;
    public static final int fab_scale_down = 0x7f050012;
    public static final int fab_scale_up = 0x7f050013;
    public static final int fab_slide_in_from_left = 0x7f050014;
    public static final int fab_slide_in_from_right = 0x7f050015;
    public static final int fab_slide_out_to_left = 0x7f050016;
    public static final int fab_slide_out_to_right = 0x7f050017;
    public static final int hide_toast = 0x7f050018;
    public static final int jump_from_down = 0x7f050019;
    public static final int jump_to_down = 0x7f05001a;
    public static final int nothing = 0x7f05001b;
    public static final int popup_enter = 0x7f05001c;
    public static final int popup_exit = 0x7f05001d;
    public static final int shake_animation = 0x7f05001e;
    public static final int show_toast = 0x7f05001f;
    public static final int slide_out = 0x7f050020;
}
