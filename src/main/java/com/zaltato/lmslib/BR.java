/*
 * Gives each binding variable name a fixed int id, numbered 0 to 38, with _all first and the rest
 * in alphabetical order; in the data binding library these are the ids passed as the variableId
 * argument of setVariable or to property-change notifications.
 */
package com.zaltato.lmslib;

public class BR {
    /**
     * Id 0 is the library's catch-all id: a change notified with it marks every property of the
     * source as changed.
     */
    public static final int _all = 0;
    /**
     * Because numbering follows alphabetical order, inserting a name shifts every later value, so
     * code should refer to the constants rather than to the literal numbers.
     */
    public static final int catalog = 1;
    public static final int catalogItem = 2;
    public static final int context = 3;
    public static final int date = 4;
    public static final int employee = 5;
    public static final int entity = 6;
    public static final int event = 7;
    public static final int exam = 8;
    public static final int examDetails = 9;
    public static final int fragment = 10;
    public static final int hideCourseButton = 11;
    public static final int hideIfEmpty = 12;
    public static final int hideSubmitButton = 13;
    public static final int historyItem = 14;
    public static final int label = 15;
    public static final int learner = 16;
    public static final int learnerProfileDetails = 17;
    public static final int learningActivity = 18;
    public static final int learningSummary = 19;
    public static final int lookup = 20;
    public static final int option = 21;
    public static final int overview = 22;
    public static final int pendingAction = 23;
    public static final int point = 24;
    public static final int programCourse = 25;
    public static final int question = 26;
    public static final int request = 27;
    public static final int requestType = 28;
    public static final int scormDetails = 29;
    public static final int session = 30;
    public static final int survey = 31;
    public static final int surveyDetails = 32;
    public static final int teamMember = 33;
    public static final int trainingProvider = 34;
    public static final int unit = 35;
    public static final int value = 36;
    public static final int view = 37;
    /**
     * The last name takes 38, so there are 39 ids in all, counting _all.
     */
    public static final int viewModel = 38;
}
