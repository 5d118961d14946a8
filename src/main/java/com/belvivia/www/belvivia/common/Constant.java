/*
 * Collects the app's shared constants: server action path segments written without a leading
 * slash, in-app web page paths starting with a slash, base URLs, and small int codes for news
 * categories, resume sections, sex, collect state, invoice kind, course progress and media kind.
 * All values are fixed literals except BASE_URL, IMAGE_URL and GLOBAL_BASE_URL, which are set when
 * the class loads.
 */
package com.belvivia.www.belvivia.common;

/**
 * 项目中用到的常量
 */

public class Constant {

    /**
     * Action segments like this one carry no leading slash, matching the trailing slash of
     * GLOBAL_BASE_URL.
     */
    public static final String ACTION_HOME = "index";
    public static final String ACTION_VALIDATE_CODE = "auth/checkvcode";
    public static final String ACTION_RESET_PWD = "auth/passreset";
    public static final String ACTION_REGISTER = "auth/register";
    public static final String ACTION_LOGIN = "auth/login";
    public static final String ACTION_V_CODE = "auth/getvcode";
    public static final String ACTION_USER_INFO = "user";
    public static final String ACTION_EDIT_USER = "editRegister";
    public static final String ACTION_GET_OTHER_RESUME = "resume/getConCollection";
    public static final String ACTION_GET_RESUME = "resume/getuserresumInfo";
    public static final String ACTION_GET_USERLX = "auth/getusertypeList";
    public static final String ACTION_UPDATE_RESUME_STATUS = "resume/onoff";
    public static final String ACTION_SAVE_RESUME_CONTACT_TIMES = "resume/addContactsTimes";
    public static final String ACTION_SAVE_RESUME_BASE = "resume/saveresume";
    public static final String ACTION_SAVE_RESUME_EDU = "resume/saveeducations";
    public static final String ACTION_SAVE_RESUME_WORK = "resume/saveworks";
    public static final String ACTION_SAVE_RESUME_ACTION = "resume/saveJobIntention";
    public static final String ACTION_SAVE_RESUME_COLLECT = "resume/updateCollects";
    public static final String ACTION_SAVE_RESUME_REFRESH = "resume/refresh";
    public static final String ACTION_EXAM_PLAN_LIST = "ExamPlan";
    public static final String ACTION_ONLINE_COURSE = "getIndustryClass";
    public static final String ACTION_SEARCH_NEWS = "search";
    public static final String ACTION_EXAM_PAPERS = "ExamPapers";
    public static final String ACTION_EXAM_ADD_RESULT = "Add_Result";
    public static final String ACTION_CHECK_EXAM_COUNT = "ExamPapersCount";
    public static final String ACTION_UPDATE_NEWS_COLLECT = "updateNewsCollects";
    public static final String ACTION_UPDATE_VIDEO_COLLECT = "updateVideoCollects";
    public static final String ACTION_NEWS_COLLECTION = "getCollectsNewsList";
    public static final String ACTION_LOOK_POINT_COLLECT = "getCollectsVideoList";
    public static final String ACTION_OPEN_VIP = "createorder";
    public static final String ACTION_PAY_SUCCESS = "savepay";
    /**
     * These two payment-order names lack the ACTION_ prefix but have the same form as the ACTION_
     * segments.
     */
    public static final String ALIPAY_ORDER = "getalipay";
    public static final String WX_PAY_ORDER = "getweixinpay";
    public static final String ACTION_OPEN_VIP_DESC = "ApplyMembership";
    public static final String ACTION_QUERY_ORDER_INFO_BY_ORDERNO = "getorderinfo";
    public static final String ACTION_LOOK_POINT = "watchList";
    public static final String ACTION_IS_COLLECTION = "isCollsNewsByUserId"; // news是否被收藏
    public static final String ACTION_SAVE_INVOICE = "saveinvoice"; // 保存发票信息
    public static final String ACTION_QUERY_VIP_ORDER = "query_order";
    public static final String ACTION_GET_TKS_EVALUATION_LIST="getTksEvaluationList"; //具有资格条件的考试和等级
    public static final String ACTION_SAVE_TKS_EVALUATION = "saveTksEvaluation"; //保存自评结果
    public static final String ACTION_GET_VISION= "getAppVersion";  //获取app版本更新信息
    /**
     * H5_ paths begin with a slash, so they join directly to a base URL that has no trailing
     * slash.
     */
    public static final String H5_HELP = "/app/help";
    /**
     * Home news category codes run from 0 to 5, with 0 meaning all categories.
     */
    public static final int HOME_NEWS_ALL = 0;
    public static final int HOME_NEWS_SYKP = 1;
    public static final int HOME_NEWS_DZJK = 2;
    public static final int HOME_NEWS_ZCFG = 3;
    public static final int HOME_NEWS_GZDT = 4;
    public static final int HOME_NEWS_MSHC = 5;

    public static final String MY_TRAINING_MUST = "myTrainingList";
    public static final String MY_COURSE_VIDEO_CHAPTER = "myCourseVideoChapter";
    public static final String UPDATE_STUDY = "updateStudy";
    public static final String MY_COURSE_OF_STUDY = "myCourseOfStudy";

    /**
     * GET_NEWS_ZCFG, DZJK, SYKP and GZDT pair by suffix with HOME_NEWS_ codes 3, 2, 1 and 4; MSHC
     * has no matching list action.
     */
    public static final String GET_NEWS_ZCFG = "getPolicyStatuteList";
    public static final String GET_NEWS_DZJK = "getPublicHealthList";
    public static final String GET_NEWS_LIST = "getnewslist";
    public static final String GET_NEWS_SYKP = "getFoodScienceList";
    public static final String GET_NEWS_GZDT = "getWorkDynamicList";

    /**
     * Ends with "id=", so a news id must be appended to complete the query.
     */
    public static final String H5_NEW_INFO_URL = "/app/newsview?id=";
    public static final String H5_APP_ABOUT = "/app/about";
    public static final String H5_RESUME_AGREEMENT = "/app/jobagreement";
    public static final String H5_RESUME_DETAILS = "/app/resume";
    public static final String H5_COURSE_WARE = "/app/courseware";
    public static final String H5_ORDER_LIST = "/app/orderlist";
    public static final String H5_MY_COLLECTION = "/app/myscrecruitlist";
    public static final String H5_MY_CONTACT = "/app/mytelrecruitlist";
    public static final String H5_VERIFICATION = "/app/verification"; //资格核查
    public static final String H5_PLAN_DESC = "/app/video"; //认证
    public static final String H5_TEACH_LIST = "/app/teacher_list"; //教师评选
    public static final String H5_ENROL_PLAN_DETAILS = "/app/plandetails"; //证书查询，招生计划
    public static final String H5_MINE_ARCHIVES ="/app/archives_record";//我的档案
    public static final String H5_MINE_STUDY_LOG = "/app/cardlist"; //学习记录卡列表页
    public static final String H5_RECRUIT = "/app/recruit_list"; //我的招聘列表
    /**
     * Read once from a system property when the class loads; if the property is unset, the
     * built-in default is used, and later property changes have no effect.
     */
    public static final String BASE_URL = System.getProperty("belvivia.base.url", "https://app.sample-host.example");
    public static final String IMAGE_URL = System.getProperty("belvivia.image.url", "http://www.sample-host.example");
    /**
     * Fixed at class load from BASE_URL, so it adds "/api/" to whatever base was read: base X
     * gives X/api/.
     */
    public static final String GLOBAL_BASE_URL = BASE_URL+"/api/";
    public static final String REGISTER_AGREEMENT = "/app/agreement";
    /**
     * These two values equal their names, so they work as plain string keys.
     */
    public static final String RETURN_HOME_GO_EXAM = "RETURN_HOME_GO_EXAM";
    public static final String RETURN_HOME_RE_LOGIN = "RETURN_HOME_RE_LOGIN";
    /**
     * Resume section codes 1 to 4; their names match the BASE, EDU, WORK and ACTION segments of
     * ACTION_SAVE_RESUME_.
     */
    public static final int RESUME_BASE = 1;
    public static final int RESUME_EDU = 2;
    public static final int RESUME_WORK = 3;
    public static final int RESUME_ACTION = 4;
    /**
     * Paired int codes here and below start at 0 for the first or negative state, such as no
     * collect, no invoice and no course.
     */
    public static final int SEX_GIRL = 0;
    public static final int SEX_MAN =1;
    public static final int NEWS_NO_COLLECT = 0;
    public static final int NEWS_COLLECT = 1;
    public static final int INVOICE_NO = 0;
    public static final int INVOICE_PERSONAL = 1;
    public static final int INVOICE_COMPANY = 2;

    /**
     * Course progress moves from 0 not started, to 1 in progress, to 2 finished.
     */
    public static final int COURSE_NO = 0;
    public static final int COURSE_ING = 1;
    public static final int COURSE_FINISH = 2;
    public static final int MEDIA_VIDEO = 0; //课件表类型-视频
    public static final int MEDIA_FILE = 1; //课件表类型-文件
}
