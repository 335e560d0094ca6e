package valvadex.ai_kevinenax.XStitchCalc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int top_banner = 0x7f020001;
    }
    public static final class id {
        public static final int addText=0x7f050010;
        public static final int adview=0x7f050000;
        public static final int appName=0x7f050004;
        public static final int borderCheck=0x7f05000d;
        public static final int borderCount=0x7f050011;
        public static final int borderLayout=0x7f05000f;
        public static final int borderText=0x7f05000e;
        public static final int borderTextTwo=0x7f050012;
        public static final int calculateButton=0x7f050013;
        public static final int checkOverTwo=0x7f05000c;
        public static final int clearButton=0x7f050014;
        public static final int enterStitch=0x7f050001;
        public static final int fabricCount=0x7f05000b;
        public static final int fabricHeight=0x7f05001c;
        public static final int fabricSizeText=0x7f05001a;
        public static final int fabricWidth=0x7f05001b;
        public static final int finishedDesignHeight=0x7f050019;
        public static final int finishedDesignText=0x7f050016;
        public static final int finishedDesignWidth=0x7f050017;
        public static final int linearLayout2=0x7f050005;
        public static final int linearLayout3=0x7f050009;
        public static final int linearLayout4=0x7f05000a;
        public static final int linearLayoutStitchHeight=0x7f05001e;
        public static final int linearLayoutWhole=0x7f050002;
        public static final int proLink=0x7f05001d;
        public static final int resultsLayout=0x7f050015;
        public static final int stitchHeight=0x7f050008;
        public static final int stitchWidth=0x7f050007;
        public static final int textView1=0x7f050006;
        public static final int topBanner=0x7f050003;
        public static final int widthPadding=0x7f05001f;
        public static final int x=0x7f050018;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int add=0x7f04000a;
        public static final int app_name=0x7f040000;
        public static final int blank=0x7f040001;
        public static final int border_box=0x7f040009;
        public static final int border_check_box=0x7f040005;
        public static final int border_text_2=0x7f04000b;
        public static final int by=0x7f040002;
        public static final int calc_button_text=0x7f04000d;
        public static final int clear_button_text=0x7f04000e;
        public static final int default_fab_cnt=0x7f04000c;
        public static final int enter_count=0x7f040007;
        public static final int enter_stitch=0x7f040003;
        public static final int enter_stitch_help=0x7f040004;
        public static final int fabric_size_text=0x7f040013;
        public static final int finished_design_text=0x7f04000f;
        public static final int inches_high=0x7f040012;
        public static final int inches_wide=0x7f040011;
        public static final int over_two_box=0x7f040008;
        public static final int title_text=0x7f040006;
        public static final int x=0x7f040010;
    }
}
