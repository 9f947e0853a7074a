package com.calrebex.batterydoctor;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int b0=0x7f020000;
        public static final int b1=0x7f020001;
        public static final int b11=0x7f020002;
        public static final int b2=0x7f020003;
        public static final int b3=0x7f020004;
        public static final int b4=0x7f020005;
        public static final int b5=0x7f020006;
        public static final int bg=0x7f020007;
        public static final int border=0x7f020008;
        public static final int chrg1=0x7f020009;
        public static final int chrg2=0x7f02000a;
        public static final int clk1=0x7f02000b;
        public static final int clk2=0x7f02000c;
        public static final int eye=0x7f02000d;
        public static final int four=0x7f02000e;
        public static final int ic_launcher=0x7f02000f;
        public static final int info=0x7f020010;
        public static final int info1=0x7f020011;
        public static final int one=0x7f020012;
        public static final int optn1=0x7f020013;
        public static final int optn2=0x7f020014;
        public static final int three=0x7f020015;
        public static final int two=0x7f020016;
        public static final int wifi1=0x7f020017;
        public static final int wifi2=0x7f020018;
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f080008;
        public static final int action_settings=0x7f08000e;
        public static final int button1=0x7f08000d;
        public static final int imageView1=0x7f080000;
        public static final int imageView2=0x7f080002;
        public static final int imageView3=0x7f080004;
        public static final int imageView4=0x7f080005;
        public static final int imageView5=0x7f080006;
        public static final int imageView6=0x7f080007;
        public static final int linearLayout1=0x7f08000a;
        public static final int textView1=0x7f080001;
        public static final int textView2=0x7f080003;
        public static final int textView3=0x7f080009;
        public static final int textView4=0x7f08000b;
        public static final int textView5=0x7f08000c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int batterylife=0x7f030001;
        public static final int details=0x7f030002;
        public static final int inform=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
