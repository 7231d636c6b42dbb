package ae.gov.belvatro.smartemployee;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int appWidgetInnerRadius = 2130968644;
        public static int appWidgetPadding = 2130968645;
        public static int appWidgetRadius = 2130968646;
    }

    public static final class color {
        private color() {}

        public static int black = 2131099714;
        public static int dark_blue = 2131099745;
        public static int dark_green = 2131099746;
        public static int dark_grey = 2131099747;
        public static int dark_orange = 2131099748;
        public static int dark_purple = 2131099749;
        public static int dark_red = 2131099750;
        public static int light_blue = 2131099850;
        public static int light_blue_200 = 2131099851;
        public static int light_blue_50 = 2131099852;
        public static int light_blue_600 = 2131099853;
        public static int light_blue_900 = 2131099854;
        public static int light_green = 2131099855;
        public static int light_green_opacity = 2131099856;
        public static int light_grey = 2131099857;
        public static int light_orange = 2131099858;
        public static int light_purple = 2131099859;
        public static int light_red = 2131099860;
        public static int medium_green = 2131100283;
        public static int navy_blue = 2131100335;
        public static int progress_green = 2131100348;
        public static int red = 2131100350;
        public static int red_variant = 2131100351;
        public static int teal_blue = 2131100364;
        public static int warning_orange = 2131100395;
        public static int white = 2131100396;
        public static int white_text = 2131100397;
    }

    public static final class dimen {
        private dimen() {}

        public static int widget_margin = 2131165870;
    }

    public static final class drawable {
        private drawable() {}

        public static int app_icon = 2131230936;
        public static int app_widget_background = 2131230937;
        public static int app_widget_inner_view_background = 2131230938;
        public static int attendance = 2131230939;
        public static int background = 2131230942;
        public static int bg_app_icon = 2131230943;
        public static int button_round_border = 2131230952;
        public static int button_round_border_blue = 2131230953;
        public static int button_round_border_orange = 2131230954;
        public static int button_round_border_purple = 2131230955;
        public static int example_appwidget_preview = 2131230984;
        public static int ic_add = 2131231096;
        public static int ic_asr = 2131231098;
        public static int ic_duhr = 2131231106;
        public static int ic_fajr = 2131231107;
        public static int ic_isha = 2131231108;
        public static int ic_location = 2131231110;
        public static int ic_maghrib = 2131231114;
        public static int icon_round_bg = 2131231119;
        public static int islamic_bg = 2131231120;
        public static int launch_background = 2131231121;
        public static int leave = 2131231122;
        public static int line = 2131231123;
        public static int logo = 2131231124;
        public static int permissions = 2131231179;
        public static int progress_bar_vertical = 2131231181;
        public static int punch_button_gradient = 2131231182;
        public static int round_border = 2131231183;
        public static int round_border_white_nopadding = 2131231184;
        public static int round_border_white_nopadding_islamic_bg = 2131231185;
        public static int splash = 2131231190;
        public static int square_round_border = 2131231191;
        public static int training_admin = 2131231196;
        public static int vertical_divider = 2131231216;
        public static int vertical_line = 2131231217;
        public static int warning = 2131231218;
        public static int widget_round_border = 2131231219;
    }

    public static final class id {
        private id() {}

        public static int absent_count = 2131361810;
        public static int absent_label = 2131361811;
        public static int absent_layout = 2131361812;
        public static int add_button = 2131361952;
        public static int app_icon = 2131361972;
        public static int attendance = 2131361978;
        public static int attendance_logged_out = 2131361987;
        public static int attendance_not_applicable = 2131361988;
        public static int attendance_two_button = 2131361989;
        public static int availability_logged_out = 2131361995;
        public static int available_count = 2131361996;
        public static int bg1 = 2131362006;
        public static int bg2 = 2131362007;
        public static int bg3 = 2131362008;
        public static int bg4 = 2131362009;
        public static int bg_app_icon = 2131362010;
        public static int bottom_text = 2131362016;
        public static int button1 = 2131362026;
        public static int button1_bg = 2131362027;
        public static int button2 = 2131362028;
        public static int button2_bg = 2131362029;
        public static int button3 = 2131362030;
        public static int button3_bg = 2131362031;
        public static int button4 = 2131362032;
        public static int button4_bg = 2131362033;
        public static int button5 = 2131362034;
        public static int button5_bg = 2131362035;
        public static int button6 = 2131362036;
        public static int button6_bg = 2131362037;
        public static int button_list = 2131362039;
        public static int consrr22 = 2131362191;
        public static int container = 2131362193;
        public static int counts = 2131362209;
        public static int detail_container = 2131362240;
        public static int divider = 2131362253;
        public static int divider_logged_out = 2131362254;
        public static int divider_two_button = 2131362255;
        public static int does_not_apply = 2131362256;
        public static int employee_view = 2131362275;
        public static int extra1 = 2131362353;
        public static int extra2 = 2131362354;
        public static int favorites_list = 2131362359;
        public static int favorites_title = 2131362360;
        public static int first_line = 2131362374;
        public static int greeting = 2131362896;
        public static int greeting_two_button = 2131362897;
        public static int holiday_count = 2131362913;
        public static int holiday_label = 2131362914;
        public static int icon1 = 2131362924;
        public static int icon2 = 2131362925;
        public static int icon3 = 2131362926;
        public static int icon4 = 2131362927;
        public static int in_office_count = 2131362943;
        public static int in_office_label = 2131362944;
        public static int in_office_layout = 2131362945;
        public static int iv_next_prayer_icon = 2131362956;
        public static int last_updated = 2131362962;
        public static int layoutPrayerTimes = 2131362964;
        public static int logged_out_view = 2131363045;
        public static int login_button = 2131363047;
        public static int main_view = 2131363051;
        public static int mainview1 = 2131363052;
        public static int mainview2 = 2131363053;
        public static int mainview3 = 2131363054;
        public static int mainview4 = 2131363055;
        public static int manager_view = 2131363057;
        public static int my_toolbar = 2131363145;
        public static int next_prayer = 2131363167;
        public static int no_punch_req_count = 2131363174;
        public static int not_applicable = 2131363180;
        public static int not_applicable_view = 2131363181;
        public static int off_day_count = 2131363190;
        public static int off_day_label = 2131363191;
        public static int on_leave_count = 2131363195;
        public static int on_leave_label = 2131363196;
        public static int on_leave_layout = 2131363197;
        public static int others_count = 2131363203;
        public static int others_label = 2131363204;
        public static int others_layout = 2131363205;
        public static int out_of_shift_count = 2131363206;
        public static int out_of_shift_label = 2131363207;
        public static int placeholder = 2131363236;
        public static int please_login = 2131363238;
        public static int prayer_timings = 2131363244;
        public static int prayer_timings_logged_out = 2131363245;
        public static int prayer_timings_not_applicable = 2131363246;
        public static int prayer_timings_view = 2131363247;
        public static int progress_bar = 2131363258;
        public static int punch_button = 2131363264;
        public static int punch_in_button = 2131363265;
        public static int punch_out_button = 2131363266;
        public static int quick_actions_title = 2131363268;
        public static int remotely_count = 2131363283;
        public static int remotely_label = 2131363284;
        public static int remotely_layout = 2131363285;
        public static int second_line = 2131363349;
        public static int single_punch_view = 2131363390;
        public static int test = 2131363476;
        public static int title = 2131363510;
        public static int total_count = 2131363529;
        public static int tv_asr_label = 2131363547;
        public static int tv_asr_time = 2131363548;
        public static int tv_count_down = 2131363549;
        public static int tv_dhuhr_label = 2131363550;
        public static int tv_dhuhr_time = 2131363551;
        public static int tv_fajr_label = 2131363552;
        public static int tv_fajr_time = 2131363553;
        public static int tv_isha_label = 2131363554;
        public static int tv_isha_time = 2131363555;
        public static int tv_location = 2131363556;
        public static int tv_maghrib_label = 2131363557;
        public static int tv_maghrib_time = 2131363558;
        public static int tv_next_prayer = 2131363559;
        public static int two_button_view = 2131363560;
        public static int widget_container = 2131363601;
    }

    public static final class layout {
        private layout() {}

        public static int bottom_sheet_lms_layout = 2131558579;
        public static int favorite_row = 2131558901;
        public static int favorites_placeholder = 2131558902;
        public static int favorites_widget = 2131558903;
        public static int favorites_widget_large = 2131558904;
        public static int lms_activity = 2131559211;
        public static int prayer_times_widget = 2131559283;
        public static int quick_action_row = 2131559301;
        public static int quick_actions_placeholder = 2131559302;
        public static int quick_actions_widgets = 2131559303;
        public static int smart_attendance_widget = 2131559879;
        public static int team_availability_widget = 2131559881;
        public static int team_availability_widget_large = 2131559882;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int launcher_icon = 2131689473;
    }

    public static final class raw {
        private raw() {}

        public static int about_entity = 2131886080;
        public static int activity = 2131886081;
        public static int allowance_request = 2131886082;
        public static int analytics_hub = 2131886083;
        public static int ask_hr = 2131886084;
        public static int attendance = 2131886085;
        public static int budget_transfer = 2131886086;
        public static int business_trip = 2131886087;
        public static int calendar = 2131886088;
        public static int central_grievance = 2131886089;
        public static int certificate = 2131886090;
        public static int charitable_endowment = 2131886091;
        public static int clinic = 2131886092;
        public static int committees = 2131886093;
        public static int contact = 2131886094;
        public static int courses_catalog = 2131886095;
        public static int cv_matching = 2131886096;
        public static int dashboard = 2131886097;
        public static int delegations = 2131886098;
        public static int department_profile = 2131886099;
        public static int dha = 2131886100;
        public static int dpd_clinic = 2131886101;
        public static int dubai_careers = 2131886102;
        public static int dynamic_requests = 2131886103;
        public static int end_service = 2131886104;
        public static int eoscalculation_expat = 2131886105;
        public static int essad_card = 2131886106;
        public static int expense = 2131886107;
        public static int gdrfa = 2131886109;
        public static int gov_entity = 2131886111;
        public static int grievance_complaints = 2131886112;
        public static int health_insurance = 2131886113;
        public static int hr_laws = 2131886114;
        public static int hub_nub = 2131886115;
        public static int idp = 2131886116;
        public static int innovation_hub = 2131886117;
        public static int insurance_card = 2131886118;
        public static int internal_recruitment = 2131886119;
        public static int job_description = 2131886120;
        public static int kafu = 2131886121;
        public static int knowledge_room = 2131886122;
        public static int laws_policies = 2131886123;
        public static int learning_development = 2131886124;
        public static int leave = 2131886125;
        public static int maintenance = 2131886126;
        public static int news_room = 2131886127;
        public static int nursery_female = 2131886128;
        public static int office_lcations = 2131886129;
        public static int office_locations = 2131886130;
        public static int payroll = 2131886131;
        public static int payslip_request = 2131886132;
        public static int pending_actions = 2131886133;
        public static int pension = 2131886134;
        public static int permissions = 2131886135;
        public static int procurement = 2131886136;
        public static int project_budget = 2131886137;
        public static int reimbursement_request = 2131886138;
        public static int request_line = 2131886139;
        public static int requisitions = 2131886140;
        public static int residency_renewal = 2131886141;
        public static int resignation_request = 2131886142;
        public static int rta = 2131886143;
        public static int security_incident = 2131886144;
        public static int smart_path = 2131886145;
        public static int smart_support = 2131886146;
        public static int subscribe = 2131886147;
        public static int tahiyah = 2131886148;
        public static int task_management = 2131886149;
        public static int tenders = 2131886150;
        public static int thanks_card = 2131886151;
        public static int ticket_allowance_icon = 2131886152;
        public static int training_admin = 2131886153;
        public static int voluntary_dews = 2131886154;
        public static int work_id = 2131886155;
        public static int work_injury = 2131886156;
        public static int work_remotely = 2131886157;
    }

    public static final class string {
        private string() {}

        public static int _in = 2131951616;
        public static int absent = 2131952038;
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131952044;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131952045;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131952046;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131952047;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131952048;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131952049;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131952050;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131952051;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131952052;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131952053;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131952054;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131952055;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131952056;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131952057;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131952058;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131952059;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131952060;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131952061;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131952062;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131952063;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131952064;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131952065;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131952066;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131952067;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131952068;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131952069;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131952070;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131952071;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131952072;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131952073;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131952074;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131952075;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131952076;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131952077;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131952078;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131952079;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131952080;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131952081;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131952082;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131952083;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131952084;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131952085;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131952086;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131952087;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131952088;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131952089;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131952090;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131952091;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131952092;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131952093;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131952094;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131952095;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131952096;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131952097;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131952098;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131952099;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131952100;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131952101;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131952102;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131952103;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131952104;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131952105;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131952106;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131952107;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131952108;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131952109;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131952110;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131952111;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131952112;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131952113;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131952114;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131952115;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131952116;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131952117;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131952118;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131952119;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131952120;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131952121;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131952122;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131952123;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131952124;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131952125;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131952126;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131952127;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131952128;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131952129;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131952130;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131952131;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131952132;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131952133;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131952134;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131952135;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131952136;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131952137;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131952138;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131952139;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131952140;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131952141;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131952142;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131952143;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131952144;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131952145;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131952146;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131952147;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131952148;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131952149;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131952150;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131952151;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131952152;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131952153;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131952154;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131952155;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131952156;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131952157;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131952158;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131952159;
        public static int app_name = 2131952161;
        public static int app_widget_description = 2131952163;
        public static int apply_leave = 2131952165;
        public static int apply_permission = 2131952166;
        public static int asr = 2131952167;
        public static int attendance = 2131952168;
        public static int available = 2131952169;
        public static int delegation = 2131952207;
        public static int dhuhr = 2131952208;
        public static int dhuhr_in = 2131952209;
        public static int dubai = 2131952210;
        public static int dynamic_request = 2131952211;
        public static int fajr = 2131952270;
        public static int favorites = 2131952275;
        public static int firebase_database_url = 2131952277;
        public static int gcm_defaultSenderId = 2131952278;
        public static int good_afternoon = 2131952282;
        public static int good_evening = 2131952283;
        public static int good_morning = 2131952284;
        public static int google_api_key = 2131952285;
        public static int google_app_id = 2131952286;
        public static int google_crash_reporting_api_key = 2131952287;
        public static int google_storage_bucket = 2131952288;
        public static int holiday = 2131952296;
        public static int in_office = 2131952298;
        public static int isha = 2131952299;
        public static int last_updated = 2131952301;
        public static int leaves = 2131952302;
        public static int login = 2131952323;
        public static int maghrib = 2131952349;
        public static int off_day = 2131952410;
        public static int on_leave = 2131952411;
        public static int others = 2131952412;
        public static int out_of_shift = 2131952413;
        public static int permissions = 2131952419;
        public static int please_login = 2131952420;
        public static int please_login_to_access_the_service = 2131952421;
        public static int please_login_to_access_your_actions = 2131952422;
        public static int please_login_to_access_your_favorites = 2131952423;
        public static int please_login_to_punch = 2131952424;
        public static int prayer_timings = 2131952425;
        public static int project_id = 2131952427;
        public static int punch = 2131952428;
        public static int punch_does_not_apply = 2131952429;
        public static int punch_in = 2131952430;
        public static int punch_not_required = 2131952431;
        public static int punch_out = 2131952432;
        public static int quick_actions = 2131952433;
        public static int remotely = 2131952434;
        public static int something_went_wrong = 2131952436;
        public static int team_availability = 2131952439;
        public static int team_availability_does_not_apply = 2131952440;
        public static int training_admin = 2131952441;
        public static int update_profile = 2131952450;
        public static int work_remotely = 2131952453;
    }

    public static final class style {
        private style() {}

        public static int AppTheme = 2132017160;
        public static int DialogActivityTheme = 2132017432;
        public static int LaunchTheme = 2132017510;
        public static int NormalTheme = 2132017544;
        public static int Theme_Android_AppWidgetContainer = 2132017757;
        public static int Theme_Android_AppWidgetContainerParent = 2132017758;
        public static int Widget_Android_AppWidget_Container = 2132017966;
        public static int Widget_Android_AppWidget_InnerView = 2132017967;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] AppWidgetAttrs = new int[] {
                2130968644,
                2130968645,
                2130968646
        };
        public static int AppWidgetAttrs_appWidgetInnerRadius = 0;
        public static int AppWidgetAttrs_appWidgetPadding = 1;
        public static int AppWidgetAttrs_appWidgetRadius = 2;
    }

    public static final class xml {
        private xml() {}

        public static int favorites_widgets_info = 2132148224;
        public static int filepaths = 2132148225;
        public static int prayer_times_widget_info = 2132148229;
        public static int quick_actions_widgets_info = 2132148231;
        public static int smart_attendance_widget_info = 2132148232;
        public static int team_availability_widget_info = 2132148238;
    }
}
