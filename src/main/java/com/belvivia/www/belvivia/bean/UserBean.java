/*
 * Wraps one User profile record under BaseBean. The outer bean only holds the reference, and User
 * is a flat mutable record with a getter and setter per field and no logic. If bound by Gson as
 * MyStudyBean is, each field name is the JSON key it reads, so a renamed field such as User_ID
 * would silently stay null. Fields typed Object hold whatever the deserializer produced (string,
 * number, map or null), so readers must test the type before casting.
 */
package com.belvivia.www.belvivia.bean;

public class UserBean extends BaseBean {


    /**
     * user is null until set. Every caller of getUser must handle that before reading any profile
     * field.
     */
    private User  user;

    public User getUser() {
        return user;
    }
    public void setUser(User user) {
        this.user = user;
    }
    /**
     * User has no constructor and no validation, so any field may be null (or 0 for primitives)
     * unless the data supplied it.
     */
    public static class User {

        /**
         * User_ID, User_Code and User_Account are separate Strings. Nothing in this class derives
         * one from another or keeps them consistent.
         */
        private String User_ID;
        private String User_Code;
        private String User_Account;
        private String User_Name;
        /**
         * User_Sex is an int that defaults to 0 when absent. The class assigns no meaning to its
         * values.
         */
        private int User_Sex;
        /**
         * Title, Theme, Question and AnswerQuestion are typed Object, so their runtime type
         * depends on what the data held. Cast only after an instanceof check.
         */
        private Object Title;
        private String Email;
        private Object Theme;
        private Object Question;
        private Object AnswerQuestion;
        /**
         * DeleteMark is a String, not a boolean, so comparisons need equals rather than ==, and a
         * null must be handled first.
         */
        private String DeleteMark;
        /**
         * CreateDate is a String while ModifyDate is an Object, so the two cannot be compared
         * without first converting each to a common form.
         */
        private String CreateDate;
        /**
         * CreateUserId is an Object but CreateUserName is a String. Treat the id's runtime type as
         * unknown.
         */
        private Object CreateUserId;
        private String CreateUserName;
        private Object ModifyDate;
        private Object ModifyUserId;
        private Object ModifyUserName;
        /**
         * User_Remark, User_RoleType, User_Photo, Start_date, End_date and kemu are all Object
         * fields, stored and returned unchanged.
         */
        private Object User_Remark;
        private Object User_RoleType;
        private Object User_Photo;
        private Object Start_date;
        private Object End_date;
        private Object kemu;
        /**
         * faceImg is a String but faceid is an Object, so the two are handled differently by
         * callers.
         */
        private String faceImg;
        private Object faceid;
        /**
         * province, city and area are independent Strings. Nothing here joins them into one
         * address or checks that they agree.
         */
        private String province;
        private String city;
        private String area;
        /**
         * Phone is a String, so leading zeros and a leading plus sign are kept. An int or long
         * would lose them, and a long value would not fit in an int.
         */
        private String Phone;
        /**
         * User_show, User_vote and maycharge are Object fields with no type guarantee.
         */
        private Object User_show;
        private Object User_vote;
        private String unitname;
        /**
         * userProf is a separate field from professional declared below. Setting one never updates
         * the other.
         */
        private String userProf;
        private Object maycharge;
        /**
         * edu and eduprof are plain Strings, stored and returned without checks.
         */
        private String edu;
        private String eduprof;
        private String mingzu;
        private String byxx;
        private String zzdate;
        private String zznumber;
        private String zztype;
        private String zylx;
        private String zyfw;
        private String zycity;
        private String zzmm;
        /**
         * tel is distinct from Phone, and each is set on its own.
         */
        private String tel;
        private String addr;
        private String yzbm;
        /**
         * updateDate is a long and reads 0L when absent, unlike CreateDate, which is held as text.
         */
        private long updateDate;
        /**
         * Age is a String, so ordering it as text misplaces numbers. For example,
         * "9".compareTo("10") is positive because '9' sorts after '1'. Parse it before comparing.
         */
        private String Age;

        /**
         * professional is held apart from the other fields, with hand-written accessors below.
         */
        private String professional;

        /**
         * Returns the stored reference as is, which is null when nothing was set.
         */
        public String getProfessional(){
            return  this.professional ;
        }

        public void setProfessional(String professional){
            this.professional = professional;
        }

        public String getUser_ID() {
            return User_ID;
        }

        public void setUser_ID(String User_ID) {
            this.User_ID = User_ID;
        }
        public String getUser_Code() {
            return User_Code;
        }

        public void setUser_Code(String User_Code) {
            this.User_Code = User_Code;
        }

        public String getUser_Account() {
            return User_Account;
        }

        public void setUser_Account(String User_Account) {
            this.User_Account = User_Account;
        }

        public String getUser_Name() {
            return User_Name;
        }

        public void setUser_Name(String User_Name) {
            this.User_Name = User_Name;
        }

        /**
         * Returns the primitive, so an absent value cannot be told apart from a real 0.
         */
        public int getUser_Sex() {
            return User_Sex;
        }

        public void setUser_Sex(int User_Sex) {
            this.User_Sex = User_Sex;
        }

        public Object getTitle() {
            return Title;
        }

        public void setTitle(Object Title) {
            this.Title = Title;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public Object getTheme() {
            return Theme;
        }

        public void setTheme(Object Theme) {
            this.Theme = Theme;
        }

        public Object getQuestion() {
            return Question;
        }

        public void setQuestion(Object Question) {
            this.Question = Question;
        }

        public Object getAnswerQuestion() {
            return AnswerQuestion;
        }

        public void setAnswerQuestion(Object AnswerQuestion) {
            this.AnswerQuestion = AnswerQuestion;
        }

        public String getDeleteMark() {
            return DeleteMark;
        }

        public void setDeleteMark(String DeleteMark) {
            this.DeleteMark = DeleteMark;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public Object getCreateUserId() {
            return CreateUserId;
        }

        public void setCreateUserId(Object CreateUserId) {
            this.CreateUserId = CreateUserId;
        }

        public String getCreateUserName() {
            return CreateUserName;
        }

        public void setCreateUserName(String CreateUserName) {
            this.CreateUserName = CreateUserName;
        }

        public Object getModifyDate() {
            return ModifyDate;
        }

        public void setModifyDate(Object ModifyDate) {
            this.ModifyDate = ModifyDate;
        }

        public Object getModifyUserId() {
            return ModifyUserId;
        }

        public void setModifyUserId(Object ModifyUserId) {
            this.ModifyUserId = ModifyUserId;
        }

        public Object getModifyUserName() {
            return ModifyUserName;
        }

        public void setModifyUserName(Object ModifyUserName) {
            this.ModifyUserName = ModifyUserName;
        }

        public Object getUser_Remark() {
            return User_Remark;
        }

        public void setUser_Remark(Object User_Remark) {
            this.User_Remark = User_Remark;
        }

        public Object getUser_RoleType() {
            return User_RoleType;
        }

        public void setUser_RoleType(Object User_RoleType) {
            this.User_RoleType = User_RoleType;
        }

        public Object getUser_Photo() {
            return User_Photo;
        }

        public void setUser_Photo(Object User_Photo) {
            this.User_Photo = User_Photo;
        }

        public Object getStart_date() {
            return Start_date;
        }

        public void setStart_date(Object Start_date) {
            this.Start_date = Start_date;
        }

        public Object getEnd_date() {
            return End_date;
        }

        public void setEnd_date(Object End_date) {
            this.End_date = End_date;
        }

        /**
         * kemu comes back as Object. Callers decide how to read it.
         */
        public Object getKemu() {
            return kemu;
        }

        public void setKemu(Object kemu) {
            this.kemu = kemu;
        }

        public String getFaceImg() {
            return faceImg;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public Object getFaceid() {
            return faceid;
        }

        public void setFaceid(Object faceid) {
            this.faceid = faceid;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public Object getUser_show() {
            return User_show;
        }

        public void setUser_show(Object User_show) {
            this.User_show = User_show;
        }

        public Object getUser_vote() {
            return User_vote;
        }

        public void setUser_vote(Object User_vote) {
            this.User_vote = User_vote;
        }

        public String getUnitname() {
            return unitname;
        }

        public void setUnitname(String unitname) {
            this.unitname = unitname;
        }

        public String getUserProf() {
            return userProf;
        }

        public void setUserProf(String userProf) {
            this.userProf = userProf;
        }

        public Object getMaycharge() {
            return maycharge;
        }

        public void setMaycharge(Object maycharge) {
            this.maycharge = maycharge;
        }

        public String getEdu() {
            return edu;
        }

        public void setEdu(String edu) {
            this.edu = edu;
        }

        public String getEduprof() {
            return eduprof;
        }

        public void setEduprof(String eduprof) {
            this.eduprof = eduprof;
        }

        public String getMingzu() {
            return mingzu;
        }

        public void setMingzu(String mingzu) {
            this.mingzu = mingzu;
        }

        public String getByxx() {
            return byxx;
        }

        public void setByxx(String byxx) {
            this.byxx = byxx;
        }

        public String getZzdate() {
            return zzdate;
        }

        public void setZzdate(String zzdate) {
            this.zzdate = zzdate;
        }

        /**
         * zznumber is returned as text, so any leading zeros it holds are preserved.
         */
        public String getZznumber() {
            return zznumber;
        }

        public void setZznumber(String zznumber) {
            this.zznumber = zznumber;
        }

        public String getZztype() {
            return zztype;
        }

        public void setZztype(String zztype) {
            this.zztype = zztype;
        }

        public String getZylx() {
            return zylx;
        }

        public void setZylx(String zylx) {
            this.zylx = zylx;
        }

        public String getZyfw() {
            return zyfw;
        }

        public void setZyfw(String zyfw) {
            this.zyfw = zyfw;
        }

        public String getZycity() {
            return zycity;
        }

        public void setZycity(String zycity) {
            this.zycity = zycity;
        }

        public String getZzmm() {
            return zzmm;
        }

        public void setZzmm(String zzmm) {
            this.zzmm = zzmm;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getYzbm() {
            return yzbm;
        }

        public void setYzbm(String yzbm) {
            this.yzbm = yzbm;
        }

        /**
         * A 0 here may mean the value was never set, because long fields default to 0.
         */
        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Returns the raw String. Parse it before doing arithmetic, and handle null and
         * non-numeric text.
         */
        public String getAge() {
            return Age;
        }

        public void setAge(String Age) {
            this.Age = Age;
        }

    }
}
