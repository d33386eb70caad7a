package com.lorsatix.studmetaldetector;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130771996;

        private anim() {
        }
    }

    public static final class attr {
        public static final int backgroundColor = 2130903117;
        public static final int backgroundDrawable = 2130903118;
        public static final int disableBackgroundImage = 2130903439;
        public static final int showUnit = 2130904067;
        public static final int speed = 2130904084;
        public static final int speedTextColor = 2130904085;
        public static final int speedTextSize = 2130904086;
        public static final int sv_accelerate = 2130904135;
        public static final int sv_backgroundCircleColor = 2130904136;
        public static final int sv_centerCircleColor = 2130904137;
        public static final int sv_centerCircleRadius = 2130904138;
        public static final int sv_cutPadding = 2130904139;
        public static final int sv_decelerate = 2130904140;
        public static final int sv_degreeBetweenMark = 2130904141;
        public static final int sv_endDegree = 2130904142;
        public static final int sv_image = 2130904143;
        public static final int sv_indicator = 2130904144;
        public static final int sv_indicatorColor = 2130904145;
        public static final int sv_indicatorLightColor = 2130904146;
        public static final int sv_indicatorWidth = 2130904147;
        public static final int sv_markColor = 2130904148;
        public static final int sv_markHeight = 2130904149;
        public static final int sv_markStyle = 2130904150;
        public static final int sv_markWidth = 2130904151;
        public static final int sv_marksNumber = 2130904152;
        public static final int sv_marksPadding = 2130904153;
        public static final int sv_maxSpeed = 2130904154;
        public static final int sv_minSpeed = 2130904155;
        public static final int sv_orientation = 2130904156;
        public static final int sv_pointerColor = 2130904157;
        public static final int sv_rayColor = 2130904158;
        public static final int sv_rayMarkWidth = 2130904159;
        public static final int sv_sectionStyle = 2130904160;
        public static final int sv_speedBackgroundColor = 2130904161;
        public static final int sv_speedTextColor = 2130904162;
        public static final int sv_speedTextFormat = 2130904163;
        public static final int sv_speedTextPadding = 2130904164;
        public static final int sv_speedTextPosition = 2130904165;
        public static final int sv_speedTextSize = 2130904166;
        public static final int sv_speedTextTypeface = 2130904167;
        public static final int sv_speedometerBackColor = 2130904168;
        public static final int sv_speedometerColor = 2130904169;
        public static final int sv_speedometerMode = 2130904170;
        public static final int sv_speedometerWidth = 2130904171;
        public static final int sv_startDegree = 2130904172;
        public static final int sv_textColor = 2130904173;
        public static final int sv_textRightToLeft = 2130904174;
        public static final int sv_textSize = 2130904175;
        public static final int sv_textTypeface = 2130904176;
        public static final int sv_tickNumber = 2130904177;
        public static final int sv_tickPadding = 2130904178;
        public static final int sv_tickRotation = 2130904179;
        public static final int sv_tickTextFormat = 2130904180;
        public static final int sv_trembleDegree = 2130904181;
        public static final int sv_trembleDuration = 2130904182;
        public static final int sv_trianglesColor = 2130904183;
        public static final int sv_unit = 2130904184;
        public static final int sv_unitSpeedInterval = 2130904185;
        public static final int sv_unitTextColor = 2130904186;
        public static final int sv_unitTextSize = 2130904187;
        public static final int sv_unitUnderSpeedText = 2130904188;
        public static final int sv_withEffects = 2130904189;
        public static final int sv_withIndicatorLight = 2130904190;
        public static final int sv_withPointer = 2130904191;
        public static final int sv_withTremble = 2130904192;
        public static final int unit = 2130904379;
        public static final int unitTextColor = 2130904380;
        public static final int unitTextSize = 2130904381;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int colorAccent = 2131034164;
        public static final int colorPrimary = 2131034165;
        public static final int colorPrimaryDark = 2131034166;
        public static final int colormeter = 2131034167;
        public static final int cyan = 2131034179;
        public static final int green = 2131034244;
        public static final int light_grey_trasparent = 2131034247;
        public static final int purple_200 = 2131034924;
        public static final int purple_500 = 2131034925;
        public static final int purple_700 = 2131034926;
        public static final int secondary = 2131034929;
        public static final int teal_200 = 2131034940;
        public static final int teal_700 = 2131034941;
        public static final int white = 2131034944;

        private color() {
        }
    }

    public static final class drawable {
        public static final int a5 = 2131165225;
        public static final int aa1 = 2131165226;
        public static final int aaa3 = 2131165227;
        public static final int adbloack = 2131165307;
        public static final int buttonstyle = 2131165322;
        public static final int buttonstyle2 = 2131165323;
        public static final int closeee = 2131165324;
        public static final int cv = 2131165344;
        public static final int digit_speed_bg = 2131165361;
        public static final int favvvv = 2131165365;
        public static final int frame_8 = 2131165366;
        public static final int ic_baseline_arrow_back_ios_24 = 2131165370;
        public static final int ic_baseline_av_timer_24 = 2131165371;
        public static final int ic_baseline_bar_chart_24 = 2131165372;
        public static final int ic_baseline_close_24 = 2131165373;
        public static final int ic_baseline_data_usage_24 = 2131165374;
        public static final int ic_baseline_favorite_24 = 2131165375;
        public static final int ic_baseline_graphic_eq_24 = 2131165376;
        public static final int ic_baseline_home_24 = 2131165377;
        public static final int ic_baseline_menu_24 = 2131165378;
        public static final int ic_baseline_more_vert_24 = 2131165379;
        public static final int ic_baseline_settings_24 = 2131165380;
        public static final int ic_baseline_touch_app_24 = 2131165381;
        public static final int ic_launcher_background = 2131165391;
        public static final int ic_launcher_foreground = 2131165392;
        public static final int ic_outline_info_24 = 2131165401;
        public static final int ic_sensor = 2131165403;
        public static final int icon = 2131165404;
        public static final int icon3 = 2131165405;
        public static final int icon4 = 2131165406;
        public static final int icon5 = 2131165407;
        public static final int icon6 = 2131165408;
        public static final int icon8 = 2131165409;
        public static final int ii = 2131165410;
        public static final int mainbanner = 2131165423;
        public static final int ovalshape = 2131165581;
        public static final int pdfto = 2131165583;
        public static final int rrr = 2131165584;
        public static final int shapeadsborder = 2131165585;
        public static final int sp1 = 2131165586;
        public static final int sp2 = 2131165587;
        public static final int sp3 = 2131165588;
        public static final int sp4 = 2131165589;
        public static final int star = 2131165590;
        public static final int thumb01 = 2131165592;

        private drawable() {
        }
    }

    public static final class font {
        public static final int digital_font = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static final int BOTTOM = 2131296257;
        public static final int BOTTOM_CENTER = 2131296258;
        public static final int BOTTOM_LEFT = 2131296260;
        public static final int BOTTOM_RIGHT = 2131296261;
        public static final int BUTT = 2131296263;
        public static final int CENTER = 2131296264;
        public static final int Description = 2131296266;
        public static final int FLOAT = 2131296267;
        public static final int HORIZONTAL = 2131296269;
        public static final int HalfLineIndicator = 2131296270;
        public static final int INTEGER = 2131296271;
        public static final int KiteIndicator = 2131296272;
        public static final int LEFT = 2131296273;
        public static final int LineIndicator = 2131296274;
        public static final int NORMAL = 2131296276;
        public static final int NeedleIndicator = 2131296278;
        public static final int NoIndicator = 2131296279;
        public static final int NormalIndicator = 2131296280;
        public static final int NormalSmallIndicator = 2131296281;
        public static final int QuarterLineIndicator = 2131296282;
        public static final int RIGHT = 2131296283;
        public static final int ROUND = 2131296284;
        public static final int SensorStatus = 2131296290;
        public static final int SpindleIndicator = 2131296291;
        public static final int TOP = 2131296292;
        public static final int TOP_CENTER = 2131296293;
        public static final int TOP_LEFT = 2131296295;
        public static final int TOP_RIGHT = 2131296296;
        public static final int TriangleIndicator = 2131296298;
        public static final int VERTICAL = 2131296299;
        public static final int aboutus = 2131296300;
        public static final int actual_value = 2131296357;
        public static final int acutalbeepnumber = 2131296358;
        public static final int ad_advertiser = 2131296359;
        public static final int ad_app_icon = 2131296360;
        public static final int ad_body = 2131296361;
        public static final int ad_call_to_action = 2131296362;
        public static final int ad_headline = 2131296363;
        public static final int ad_media = 2131296364;
        public static final int ad_price = 2131296366;
        public static final int ad_stars = 2131296367;
        public static final int ad_store = 2131296368;
        public static final int ad_view_container = 2131296369;
        public static final int addblock = 2131296371;
        public static final int adslayout = 2131296374;
        public static final int adstxt = 2131296375;
        public static final int adstxt2 = 2131296376;
        public static final int adstxt3 = 2131296377;
        public static final int adstxt4 = 2131296378;
        public static final int adstxt5 = 2131296379;
        public static final int adstxt6 = 2131296380;
        public static final int adstxt7 = 2131296381;
        public static final int animationView = 2131296395;
        public static final int back = 2131296406;
        public static final int banner = 2131296407;
        public static final int banner_container = 2131296408;
        public static final int beepnumber = 2131296412;
        public static final int btnhold = 2131296430;
        public static final int button = 2131296431;
        public static final int cancel = 2131296436;
        public static final int check_sound = 2131296447;
        public static final int check_vibrate = 2131296448;
        public static final int checksensor = 2131296451;
        public static final int close = 2131296458;
        public static final int closeb = 2131296459;
        public static final int detail1 = 2131296492;
        public static final int detail2 = 2131296493;
        public static final int detail3 = 2131296494;
        public static final int digit_speed = 2131296496;
        public static final int digit_speed_bg = 2131296497;
        public static final int digit_speed_main = 2131296498;
        public static final int digit_speed_unit = 2131296499;
        public static final int digitalmeter = 2131296500;
        public static final int drawer = 2131296536;
        public static final int exit = 2131296550;
        public static final int findbySensor = 2131296562;
        public static final int findbygraph = 2131296563;
        public static final int first = 2131296564;
        public static final int icon1 = 2131296594;
        public static final int icon2 = 2131296595;
        public static final int icon3 = 2131296596;
        public static final int icon4 = 2131296597;
        public static final int icon5 = 2131296598;
        public static final int icon6 = 2131296599;
        public static final int icon7 = 2131296600;
        public static final int image_sensor = 2131296611;
        public static final int layout1 = 2131296645;
        public static final int layout2 = 2131296646;
        public static final int layout3 = 2131296647;
        public static final int layout4 = 2131296648;
        public static final int layout5 = 2131296649;
        public static final int layout6 = 2131296650;
        public static final int layout7 = 2131296651;
        public static final int liner = 2131296660;
        public static final int logo = 2131296665;
        public static final int magnitude = 2131296668;
        public static final int mem_graph = 2131296696;
        public static final int menu = 2131296697;
        public static final int more = 2131296707;
        public static final int moreapps = 2131296708;
        public static final int msg = 2131296710;
        public static final int msg2 = 2131296711;
        public static final int msg3 = 2131296712;
        public static final int msg4 = 2131296713;
        public static final int msg5 = 2131296714;
        public static final int msg6 = 2131296715;
        public static final int msg7 = 2131296716;
        public static final int nativeadsplaceholder = 2131296741;
        public static final int nav_home = 2131296742;
        public static final int nav_view = 2131296743;
        public static final int notes = 2131296761;
        public static final int numberpicket = 2131296765;
        public static final int pot_switch = 2131296805;
        public static final int potrate = 2131296806;
        public static final int price1 = 2131296809;
        public static final int price2 = 2131296810;
        public static final int price3 = 2131296811;
        public static final int r1 = 2131296814;
        public static final int r2 = 2131296815;
        public static final int r3 = 2131296816;
        public static final int r4 = 2131296817;
        public static final int rate = 2131296819;
        public static final int relativeLayout = 2131296826;
        public static final int scroll = 2131296845;
        public static final int second = 2131296860;
        public static final int sensor = 2131296864;
        public static final int setting = 2131296865;
        public static final int settings = 2131296866;
        public static final int sound = 2131296882;
        public static final int speedView = 2131296886;
        public static final int speedometer = 2131296887;
        public static final int subcribe = 2131296910;
        public static final int text = 2131296930;
        public static final int text1 = 2131296931;
        public static final int text2 = 2131296932;
        public static final int text3 = 2131296933;
        public static final int third = 2131296948;
        public static final int title = 2131296952;
        public static final int title1 = 2131296953;
        public static final int title2 = 2131296954;
        public static final int title3 = 2131296955;
        public static final int title4 = 2131296956;
        public static final int title5 = 2131296957;
        public static final int title6 = 2131296958;
        public static final int title7 = 2131296959;
        public static final int toolbar = 2131296963;
        public static final int txt = 2131296980;
        public static final int txt1 = 2131296981;
        public static final int txt2 = 2131296982;
        public static final int txt3 = 2131296983;
        public static final int vibrate = 2131296994;
        public static final int x = 2131297015;
        public static final int x_value = 2131297018;
        public static final int y = 2131297019;
        public static final int y_value = 2131297020;
        public static final int z = 2131297021;
        public static final int z_value = 2131297022;

        private id() {
        }
    }

    public static final class layout {
        public static final int about = 2131492892;
        public static final int adsnativelayout = 2131492895;
        public static final int closedialog = 2131492898;
        public static final int digit_speed_view = 2131492924;
        public static final int ds = 2131492925;
        public static final int gs = 2131492926;
        public static final int main = 2131492932;
        public static final int mainheader = 2131492933;
        public static final int mainhome = 2131492934;
        public static final int nosensor = 2131493001;
        public static final int payment = 2131493009;
        public static final int sensor = 2131493013;
        public static final int setting = 2131493014;
        public static final int splash = 2131493015;
        public static final int subscribedialog = 2131493016;
        public static final int use = 2131493018;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int beep = 2131820544;
        public static final int splashanim = 2131820550;
        public static final int tickone = 2131820551;

        private raw() {
        }
    }

    public static final class string {
        public static final int admobbanner = 2131886108;
        public static final int admobfirst = 2131886109;
        public static final int admobintrestial = 2131886110;
        public static final int adsopen = 2131886112;
        public static final int app_name = 2131886117;
        public static final int axis_desc_time = 2131886122;
        public static final int facebookbanner = 2131886172;
        public static final int facebookintrestial = 2131886173;
        public static final int nativads = 2131886318;
        public static final int pay1 = 2131886342;
        public static final int pay10 = 2131886343;
        public static final int pay11 = 2131886344;
        public static final int pay12 = 2131886345;
        public static final int pay2 = 2131886346;
        public static final int pay3 = 2131886347;
        public static final int pay4 = 2131886348;
        public static final int pay5 = 2131886349;
        public static final int pay6 = 2131886350;
        public static final int pay7 = 2131886351;
        public static final int pay8 = 2131886352;
        public static final int pay9 = 2131886353;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_Picker = 2131951627;
        public static final int NavigationDrawerStyle = 2131951957;
        public static final int Theme_Metal = 2131952274;
        public static final int nativeAds = 2131952768;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AwesomeSpeedometer_sv_speedometerColor = 0;
        public static final int AwesomeSpeedometer_sv_trianglesColor = 1;
        public static final int DeluxeSpeedView_sv_centerCircleColor = 0;
        public static final int DeluxeSpeedView_sv_centerCircleRadius = 1;
        public static final int DeluxeSpeedView_sv_sectionStyle = 2;
        public static final int DeluxeSpeedView_sv_speedBackgroundColor = 3;
        public static final int DeluxeSpeedView_sv_withEffects = 4;
        public static final int DigitSpeedView_backgroundColor = 0;
        public static final int DigitSpeedView_backgroundDrawable = 1;
        public static final int DigitSpeedView_disableBackgroundImage = 2;
        public static final int DigitSpeedView_showUnit = 3;
        public static final int DigitSpeedView_speed = 4;
        public static final int DigitSpeedView_speedTextColor = 5;
        public static final int DigitSpeedView_speedTextSize = 6;
        public static final int DigitSpeedView_unit = 7;
        public static final int DigitSpeedView_unitTextColor = 8;
        public static final int DigitSpeedView_unitTextSize = 9;
        public static final int Gauge_sv_accelerate = 0;
        public static final int Gauge_sv_decelerate = 1;
        public static final int Gauge_sv_maxSpeed = 2;
        public static final int Gauge_sv_minSpeed = 3;
        public static final int Gauge_sv_speedTextColor = 4;
        public static final int Gauge_sv_speedTextFormat = 5;
        public static final int Gauge_sv_speedTextPadding = 6;
        public static final int Gauge_sv_speedTextPosition = 7;
        public static final int Gauge_sv_speedTextSize = 8;
        public static final int Gauge_sv_speedTextTypeface = 9;
        public static final int Gauge_sv_speedometerWidth = 10;
        public static final int Gauge_sv_textColor = 11;
        public static final int Gauge_sv_textRightToLeft = 12;
        public static final int Gauge_sv_textSize = 13;
        public static final int Gauge_sv_textTypeface = 14;
        public static final int Gauge_sv_trembleDegree = 15;
        public static final int Gauge_sv_trembleDuration = 16;
        public static final int Gauge_sv_unit = 17;
        public static final int Gauge_sv_unitSpeedInterval = 18;
        public static final int Gauge_sv_unitTextColor = 19;
        public static final int Gauge_sv_unitTextSize = 20;
        public static final int Gauge_sv_unitUnderSpeedText = 21;
        public static final int Gauge_sv_withTremble = 22;
        public static final int ImageLinearGauge_sv_image = 0;
        public static final int ImageLinearGauge_sv_speedometerBackColor = 1;
        public static final int ImageSpeedometer_sv_image = 0;
        public static final int LinearGauge_sv_orientation = 0;
        public static final int LinearGauge_sv_speedometerBackColor = 1;
        public static final int LinearGauge_sv_speedometerColor = 2;
        public static final int PointerSpeedometer_sv_centerCircleColor = 0;
        public static final int PointerSpeedometer_sv_centerCircleRadius = 1;
        public static final int PointerSpeedometer_sv_pointerColor = 2;
        public static final int PointerSpeedometer_sv_speedometerColor = 3;
        public static final int PointerSpeedometer_sv_withPointer = 4;
        public static final int RaySpeedometer_sv_degreeBetweenMark = 0;
        public static final int RaySpeedometer_sv_rayColor = 1;
        public static final int RaySpeedometer_sv_rayMarkWidth = 2;
        public static final int RaySpeedometer_sv_speedBackgroundColor = 3;
        public static final int RaySpeedometer_sv_withEffects = 4;
        public static final int SpeedView_sv_centerCircleColor = 0;
        public static final int SpeedView_sv_centerCircleRadius = 1;
        public static final int SpeedView_sv_sectionStyle = 2;
        public static final int Speedometer_sv_backgroundCircleColor = 0;
        public static final int Speedometer_sv_cutPadding = 1;
        public static final int Speedometer_sv_endDegree = 2;
        public static final int Speedometer_sv_indicator = 3;
        public static final int Speedometer_sv_indicatorColor = 4;
        public static final int Speedometer_sv_indicatorLightColor = 5;
        public static final int Speedometer_sv_indicatorWidth = 6;
        public static final int Speedometer_sv_markColor = 7;
        public static final int Speedometer_sv_markHeight = 8;
        public static final int Speedometer_sv_markStyle = 9;
        public static final int Speedometer_sv_markWidth = 10;
        public static final int Speedometer_sv_marksNumber = 11;
        public static final int Speedometer_sv_marksPadding = 12;
        public static final int Speedometer_sv_speedometerMode = 13;
        public static final int Speedometer_sv_startDegree = 14;
        public static final int Speedometer_sv_tickNumber = 15;
        public static final int Speedometer_sv_tickPadding = 16;
        public static final int Speedometer_sv_tickRotation = 17;
        public static final int Speedometer_sv_tickTextFormat = 18;
        public static final int Speedometer_sv_withIndicatorLight = 19;
        public static final int TubeSpeedometer_sv_speedometerBackColor = 0;
        public static final int[] AwesomeSpeedometer = {R.attr.sv_speedometerColor, R.attr.sv_trianglesColor};
        public static final int[] DeluxeSpeedView = {R.attr.sv_centerCircleColor, R.attr.sv_centerCircleRadius, R.attr.sv_sectionStyle, R.attr.sv_speedBackgroundColor, R.attr.sv_withEffects};
        public static final int[] DigitSpeedView = {R.attr.backgroundColor, R.attr.backgroundDrawable, R.attr.disableBackgroundImage, R.attr.showUnit, R.attr.speed, R.attr.speedTextColor, R.attr.speedTextSize, R.attr.unit, R.attr.unitTextColor, R.attr.unitTextSize};
        public static final int[] Gauge = {R.attr.sv_accelerate, R.attr.sv_decelerate, R.attr.sv_maxSpeed, R.attr.sv_minSpeed, R.attr.sv_speedTextColor, R.attr.sv_speedTextFormat, R.attr.sv_speedTextPadding, R.attr.sv_speedTextPosition, R.attr.sv_speedTextSize, R.attr.sv_speedTextTypeface, R.attr.sv_speedometerWidth, R.attr.sv_textColor, R.attr.sv_textRightToLeft, R.attr.sv_textSize, R.attr.sv_textTypeface, R.attr.sv_trembleDegree, R.attr.sv_trembleDuration, R.attr.sv_unit, R.attr.sv_unitSpeedInterval, R.attr.sv_unitTextColor, R.attr.sv_unitTextSize, R.attr.sv_unitUnderSpeedText, R.attr.sv_withTremble};
        public static final int[] ImageLinearGauge = {R.attr.sv_image, R.attr.sv_speedometerBackColor};
        public static final int[] ImageSpeedometer = {R.attr.sv_image};
        public static final int[] LinearGauge = {R.attr.sv_orientation, R.attr.sv_speedometerBackColor, R.attr.sv_speedometerColor};
        public static final int[] PointerSpeedometer = {R.attr.sv_centerCircleColor, R.attr.sv_centerCircleRadius, R.attr.sv_pointerColor, R.attr.sv_speedometerColor, R.attr.sv_withPointer};
        public static final int[] RaySpeedometer = {R.attr.sv_degreeBetweenMark, R.attr.sv_rayColor, R.attr.sv_rayMarkWidth, R.attr.sv_speedBackgroundColor, R.attr.sv_withEffects};
        public static final int[] SpeedView = {R.attr.sv_centerCircleColor, R.attr.sv_centerCircleRadius, R.attr.sv_sectionStyle};
        public static final int[] Speedometer = {R.attr.sv_backgroundCircleColor, R.attr.sv_cutPadding, R.attr.sv_endDegree, R.attr.sv_indicator, R.attr.sv_indicatorColor, R.attr.sv_indicatorLightColor, R.attr.sv_indicatorWidth, R.attr.sv_markColor, R.attr.sv_markHeight, R.attr.sv_markStyle, R.attr.sv_markWidth, R.attr.sv_marksNumber, R.attr.sv_marksPadding, R.attr.sv_speedometerMode, R.attr.sv_startDegree, R.attr.sv_tickNumber, R.attr.sv_tickPadding, R.attr.sv_tickRotation, R.attr.sv_tickTextFormat, R.attr.sv_withIndicatorLight};
        public static final int[] TubeSpeedometer = {R.attr.sv_speedometerBackColor};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082690;
        public static final int network_security_config = 2132082694;

        private xml() {
        }
    }
}
