package com.telbevia.android.numberslite;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int button_text=0x7f050000;
        public static final int telbevia_orange=0x7f050001;
        public static final int telbevia_darkorange=0x7f050002;
        public static final int telbevia_blue=0x7f050003;
        public static final int telbevia_darkblue=0x7f050004;
        public static final int telbevia_lightred=0x7f050005;
        public static final int telbevia_darkred=0x7f050006;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
    }
    public static final class drawable {
        public static final int background_with_shadow=0x7f020000;
        public static final int buttons=0x7f020001;
        public static final int buttons_modifiers=0x7f020002;
        public static final int cal_icon_shadow=0x7f020003;
        public static final int delete_all_icon=0x7f020004;
        public static final int delete_one_icon=0x7f020005;
        public static final int dimens=0x7f020006;
        public static final int down_arrow=0x7f020007;
        public static final int en_to_jp_icon=0x7f020008;
        public static final int telbevia_logo_white=0x7f020009;
        public static final int frabby_white=0x7f02000a;
        public static final int fraction_with_shadow=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int jp_to_en_icon=0x7f02000d;
        public static final int keyboard_down_icon=0x7f02000e;
        public static final int keyboard_up_icon=0x7f02000f;
        public static final int money_icon_shadow=0x7f020010;
        public static final int number_bar=0x7f020011;
        public static final int number_bar_clickable=0x7f020012;
        public static final int number_bar_dark=0x7f020013;
        public static final int numbers_icon_shadow=0x7f020014;
        public static final int order_with_shadow=0x7f020015;
        public static final int pants_icon_shadow=0x7f020016;
        public static final int shoe_icon_shadow=0x7f020017;
        public static final int slang_icon_shadow=0x7f020018;
        public static final int speaker=0x7f020019;
        public static final int splash=0x7f02001a;
        public static final int temp_icon_shadow=0x7f02001b;
        public static final int time_icon_shadow=0x7f02001c;
        public static final int up_arrow=0x7f02001d;
        public static final int now=0x7f02001e;
    }
    public static final class id {
        public static final int button0=0x7f090025;
        public static final int button1=0x7f090022;
        public static final int button2=0x7f090023;
        public static final int button3=0x7f090024;
        public static final int button4=0x7f09001f;
        public static final int button5=0x7f090020;
        public static final int button6=0x7f090021;
        public static final int button7=0x7f09001c;
        public static final int button8=0x7f09001d;
        public static final int button9=0x7f09001e;
        public static final int buttonClear=0x7f090031;
        public static final int buttonClearConvert=0x7f090029;
        public static final int buttonCountryWay=0x7f09002a;
        public static final int buttonDat=0x7f090011;
        public static final int buttonDelete=0x7f090030;
        public static final int buttonDeleteConvert=0x7f090028;
        public static final int buttonDivide=0x7f090035;
        public static final int buttonDot=0x7f090026;
        public static final int buttonEquals=0x7f090036;
        public static final int buttonFrabby=0x7f09000b;
        public static final int buttonFraction=0x7f09000e;
        public static final int buttonHideConvert=0x7f09002e;
        public static final int buttonHideKeyboard=0x7f090037;
        public static final int buttonHideTimeSelector=0x7f09001a;
        public static final int buttonInfoL=0x7f09002b;
        public static final int buttonInfoR=0x7f09002c;
        public static final int buttonMinus=0x7f090034;
        public static final int buttonMoney=0x7f09000f;
        public static final int buttonNegative=0x7f09002d;
        public static final int buttonNumber=0x7f09000c;
        public static final int buttonOpenKeyboard=0x7f090015;
        public static final int buttonOrder=0x7f09000d;
        public static final int buttonPants=0x7f090014;
        public static final int buttonPlus=0x7f090032;
        public static final int buttonSetTimeNow=0x7f090019;
        public static final int buttonSlang=0x7f090010;
        public static final int buttonTemp=0x7f090013;
        public static final int buttonTim=0x7f090012;
        public static final int buttonTimes=0x7f090033;
        public static final int convertPad=0x7f090027;
        public static final int convertView=0x7f090001;
        public static final int converted_number_edittext=0x7f090002;
        public static final int crime_date=0x7f090039;
        public static final int crime_solved=0x7f09003a;
        public static final int crime_title=0x7f090038;
        public static final int datePicker=0x7f090018;
        public static final int down_arrow=0x7f090003;
        public static final int fragmentContainer=0x7f090006;
        public static final int input_number_edittext=0x7f090000;
        public static final int layoutKeyboard=0x7f09001b;
        public static final int layoutTimeSelector=0x7f090016;
        public static final int layoutTimeSelectorBox=0x7f090017;
        public static final int list_item_number=0x7f09003b;
        public static final int list_item_written=0x7f09003c;
        public static final int mathPad=0x7f09002f;
        public static final int sub_tabs_layout=0x7f090009;
        public static final int sub_tabs_layoutmain=0x7f090007;
        public static final int textViewTitle=0x7f09000a;
        public static final int textViewTitleWays=0x7f090008;
        public static final int touch_text=0x7f090004;
        public static final int up_arrow=0x7f090005;
    }
    public static final class layout {
        public static final int activity_fragment=0x7f030000;
        public static final int fragment_numbers=0x7f030001;
        public static final int list_item_numbers=0x7f030002;
    }
    public static final class raw {
        public static final int bell=0x7f040000;
        public static final int button_click=0x7f040001;
        public static final int remove=0x7f040002;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int money_smackaroos=0x7f070000;
        public static final int numbers_title_hint=0x7f070002;
        public static final int number_edit_text_hint=0x7f070003;
        public static final int button_speak=0x7f070004;
        public static final int crime_title_label=0x7f070005;
        public static final int crime_details_label=0x7f070006;
        public static final int crime_solved_label=0x7f070007;
        public static final int numbers_title=0x7f070008;
        public static final int button_clear=0x7f070009;
        public static final int button_delete=0x7f07000a;
        public static final int sound_off=0x7f07000b;
        
        public static final int touch_text=0x7f07000c;
        public static final int lite_version1=0x7f07000d;
        public static final int divide_by_zero=0x7f07000e;
        
        public static final int number_too_big=0x7f07000f;
        public static final int dsc_above_click=0x7f070010;
        public static final int dsc_below_click=0x7f070011;
        public static final int dsc_frabby=0x7f070012;
        
        public static final int dsc_numbers=0x7f070013;
        public static final int dsc_money=0x7f070014;
        public static final int dsc_slang=0x7f070015;
        
        public static final int dsc_time=0x7f070016;
        public static final int dsc_show_keyboard=0x7f070017;
        public static final int dsc_7=0x7f070018;
        public static final int dsc_8=0x7f070019;
        public static final int dsc_9=0x7f07001a;
        
        public static final int dsc_4=0x7f07001b;
        public static final int dsc_5=0x7f07001c;
        public static final int dsc_6=0x7f07001d;
        
        public static final int dsc_1=0x7f07001e;
        public static final int dsc_2=0x7f07001f;
        public static final int dsc_3=0x7f070020;
        
        public static final int dsc_0=0x7f070021;
        public static final int dsc_point=0x7f070022;
        public static final int dsc_delete_one=0x7f070023;
        public static final int dsc_delete_all=0x7f070024;
        
        public static final int change_country_direction=0x7f070025;
        
        public static final int dsc_plus=0x7f070026;
        
        public static final int dsc_times=0x7f070027;
        public static final int dsc_minus=0x7f070028;
        public static final int dsc_divide=0x7f070029;
        public static final int dsc_equals=0x7f07002a;
        public static final int dsc_hide_keyboard=0x7f07002b;
        
        public static final int dsc_telbevia_logo=0x7f07002c;
        
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Theme_Shelves=0x7f080002;
    }
}
