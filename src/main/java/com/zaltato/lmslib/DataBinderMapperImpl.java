/*
 * Maps Android layout resource ids and root-view tags to data-binding objects for 142 layouts. A
 * static SparseIntArray turns each R.layout id into a dense local number from 1 to 142.
 * getDataBinder splits that number into blocks of 50 and passes it to one of three switch helpers.
 * Each helper checks the root view's tag against one exact string before building the matching
 * binding class. getLayoutId runs the reverse path, from a tag string to an R.layout id, through a
 * HashMap in a nested class, and convertBrIdToString turns a numeric binding-variable id into its
 * name through a second nested table.
 */
package com.zaltato.lmslib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltato.lmslib.databinding.AttachmentListItemBindingImpl;
import com.zaltato.lmslib.databinding.AttendanceSessionDetailsListItemBindingImpl;
import com.zaltato.lmslib.databinding.AttendanceSessionHeaderListItemBindingImpl;
import com.zaltato.lmslib.databinding.CalendarHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogFilterViewBindingImpl;
import com.zaltato.lmslib.databinding.CatalogHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseContentFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseInformationFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsCourseSessionsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsProgramCoursesFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemDetailsSimilarCoursesFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CatalogItemListItemBindingImpl;
import com.zaltato.lmslib.databinding.CatalogListItemBindingImpl;
import com.zaltato.lmslib.databinding.CategoryListItemBindingImpl;
import com.zaltato.lmslib.databinding.ConfirmationDialogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.CourseSectionListItemBindingImpl;
import com.zaltato.lmslib.databinding.CourseSectionUnitListItemBindingImpl;
import com.zaltato.lmslib.databinding.CourseSessionDetailsListItemBindingImpl;
import com.zaltato.lmslib.databinding.CourseSessionHeaderListItemBindingImpl;
import com.zaltato.lmslib.databinding.DashboardHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.DisplayFieldViewBindingImpl;
import com.zaltato.lmslib.databinding.EmployeeSearchFragmentBindingImpl;
import com.zaltato.lmslib.databinding.EmployeesListItemBindingImpl;
import com.zaltato.lmslib.databinding.EnrollmentLearnerListItemBindingImpl;
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithOptionsListItemBindingImpl;
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithResultsListItemBindingImpl;
import com.zaltato.lmslib.databinding.EnrollmentLearnerWithSubmissionResultsListItemBindingImpl;
import com.zaltato.lmslib.databinding.EventListItemBindingImpl;
import com.zaltato.lmslib.databinding.EventTypeListItemBindingImpl;
import com.zaltato.lmslib.databinding.ExamListItemBindingImpl;
import com.zaltato.lmslib.databinding.ExamPrimingFragmentBindingImpl;
import com.zaltato.lmslib.databinding.ExamWizardFragmentBindingImpl;
import com.zaltato.lmslib.databinding.ExamWizardMultipleSelectionQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.ExamWizardSingleSelectionQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.ExternalCertificateListItemBindingImpl;
import com.zaltato.lmslib.databinding.FilePickerDialogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.FilesListItemBindingImpl;
import com.zaltato.lmslib.databinding.FilterGroupItemBindingImpl;
import com.zaltato.lmslib.databinding.FilterOptionItemBindingImpl;
import com.zaltato.lmslib.databinding.HomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.HoursAndPointsFieldViewBindingImpl;
import com.zaltato.lmslib.databinding.InstructorApplicationHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.InstructorDetailsDialogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnerDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnerListItemBindingImpl;
import com.zaltato.lmslib.databinding.LearnersEnrollmentFinalApprovalFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersSearchFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersSubmissionResultFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnersEnrollmentLearnersValidationResultFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearnersEnrollmentReasonFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivitiesFilterViewBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivitiesHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityCourseContentDocumentFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityCourseContentFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityCourseContentImageFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityCourseContentSCORMFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityCourseContentTextFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityCourseContentVideoFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsAttendanceFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsCertificatesFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsCoursesFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsExamFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsExamsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsOverviewFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsSCORMDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsSCORMsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsSessionsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsSurveyFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsSurveyWizardFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityDetailsSurveysFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityFilterGroupItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityFilterOptionItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityHeaderViewBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivitySessionDetailsListItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivitySessionHeaderListItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityStatusItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityWithCreditsItemBindingImpl;
import com.zaltato.lmslib.databinding.LearningActivityWithdrawFormFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LearningSummaryViewBindingImpl;
import com.zaltato.lmslib.databinding.LoginFragmentBindingImpl;
import com.zaltato.lmslib.databinding.LookupEntityListItemBindingImpl;
import com.zaltato.lmslib.databinding.LookupListItemBindingImpl;
import com.zaltato.lmslib.databinding.LookupPickerViewBindingImpl;
import com.zaltato.lmslib.databinding.LookupSelectorDialogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MainFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MenuOptionListItemBindingImpl;
import com.zaltato.lmslib.databinding.MyCalendarFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyCatalogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyDashboardFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyLearnersCalendarFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyLearnersCatalogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyLearnersDashboardFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyLearnersListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyLearnersRequestsHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.MyLearningActivitiesFragmentBindingImpl;
import com.zaltato.lmslib.databinding.NewRequestCatalogSearchFragmentBindingImpl;
import com.zaltato.lmslib.databinding.NewRequestFormFragmentBindingImpl;
import com.zaltato.lmslib.databinding.NewRequestLearnersListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.NewRequestLearnersSearchFragmentBindingImpl;
import com.zaltato.lmslib.databinding.OptionSelectorDialogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.PendingActionCardFragmentBindingImpl;
import com.zaltato.lmslib.databinding.PendingActionsListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.PickerViewLookupListItemBindingImpl;
import com.zaltato.lmslib.databinding.PointsListItemBindingImpl;
import com.zaltato.lmslib.databinding.ProgramCourseListItemBindingImpl;
import com.zaltato.lmslib.databinding.PromptDialogFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalActionConsultFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalActionForwardFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalActionRejectFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalDetailsInformationFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalListItemBindingImpl;
import com.zaltato.lmslib.databinding.RequestApprovalsListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestDetailsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestDetailsHistoryFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestDetailsInformationFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestDetailsLearnersListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestHistoryItemDateItemBindingImpl;
import com.zaltato.lmslib.databinding.RequestHistoryItemDetailsItemBindingImpl;
import com.zaltato.lmslib.databinding.RequestLearnerListItemBindingImpl;
import com.zaltato.lmslib.databinding.RequestListItemBindingImpl;
import com.zaltato.lmslib.databinding.RequestTypeListItemBindingImpl;
import com.zaltato.lmslib.databinding.RequestsHomeFragmentBindingImpl;
import com.zaltato.lmslib.databinding.RequestsListFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SCORMListItemBindingImpl;
import com.zaltato.lmslib.databinding.SelfEnrollmentFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SurveyHappinessMeterQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SurveyListItemBindingImpl;
import com.zaltato.lmslib.databinding.SurveyMultipleSelectionQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SurveyPrimingFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SurveyRatingQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SurveySatisfactionQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.SurveySingleSelectionQuestionFragmentBindingImpl;
import com.zaltato.lmslib.databinding.TeamMemberHorizontalListItemBindingImpl;
import com.zaltato.lmslib.databinding.TrainingListCreditsFragmentBindingImpl;
import com.zaltato.lmslib.databinding.TrainingProviderListItemBindingImpl;
import com.zaltato.lmslib.databinding.VenueDetailsDialogFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data-binding library can ask this module for the binding of any
 * of its layouts, by layout id or by tag. It keeps no instance state. All three tables it reads
 * are static and are filled once, when their owning class initializes, so every instance answers
 * the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of these layouts", so a layout numbered 0 could never be
   * reached.
   */
  private static final int LAYOUT__LMSDIALOGFRAGMENTCONFIRMATION = 1;

  /**
   * Each constant is only the key of a case label in one helper switch. Its value alone decides
   * the helper: (value - 1) / 50 gives 0, 1 or 2. Here (2 - 1) / 50 = 0, so this one belongs to
   * getDialogOrFragmentBinding.
   */
  private static final int LAYOUT__LMSDIALOGFRAGMENTFILEPICKER = 2;

  private static final int LAYOUT__LMSDIALOGFRAGMENTLOOKUPSELECTOR = 3;

  private static final int LAYOUT__LMSDIALOGFRAGMENTOPTIONSELECTOR = 4;

  private static final int LAYOUT__LMSDIALOGFRAGMENTPROMPT = 5;

  private static final int LAYOUT__LMSDIALOGINSTRUCTORDETAILS = 6;

  /**
   * Local 7 is the last dialog layout. The fragment layouts begin at 8, and the values keep rising
   * by one with no gaps, so that the block division in getDataBinder covers every number from 1 to
   * 142.
   */
  private static final int LAYOUT__LMSDIALOGVENUEDETAILS = 7;

  /**
   * Local 8: (8 - 1) / 50 = 0, so this calendar-home fragment is still handled by the first
   * helper, together with the dialogs.
   */
  private static final int LAYOUT__LMSFRAGMENTCALENDARHOME = 8;

  private static final int LAYOUT__LMSFRAGMENTCATALOGHOME = 9;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILS = 10;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSECONTENT = 11;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSEDETAILS = 12;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSEINFORMATION = 13;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSESESSIONS = 14;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSPROGRAMCOURSES = 15;

  private static final int LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSSIMILARCOURSES = 16;

  private static final int LAYOUT__LMSFRAGMENTDASHBOARDHOME = 17;

  private static final int LAYOUT__LMSFRAGMENTEMPLOYEESEARCH = 18;

  private static final int LAYOUT__LMSFRAGMENTEXAMPRIMING = 19;

  private static final int LAYOUT__LMSFRAGMENTEXAMWIZARD = 20;

  private static final int LAYOUT__LMSFRAGMENTEXAMWIZARDMULTIPLESELECTIONQUESTION = 21;

  private static final int LAYOUT__LMSFRAGMENTEXAMWIZARDSINGLESELECTIONQUESTION = 22;

  private static final int LAYOUT__LMSFRAGMENTINSTRUCTORAPPLICATIONHOME = 23;

  private static final int LAYOUT__LMSFRAGMENTLEARNERDETAILS = 24;

  private static final int LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTFINALAPPROVAL = 25;

  private static final int LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSLIST = 26;

  private static final int LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSSEARCH = 27;

  private static final int LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSSUBMISSIONRESULT = 28;

  private static final int LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSVALIDATIONRESULT = 29;

  private static final int LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTREASON = 30;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITIESHOME = 31;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENT = 32;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTDOCUMENT = 33;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTIMAGE = 34;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTSCORM = 35;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTTEXT = 36;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTVIDEO = 37;

  /**
   * Local 38. The nine learning-activity-details sub-layouts that follow take 39 to 47 and 48 to
   * 50, and all of them stay in group 0 because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILS = 38;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSATTENDANCE = 39;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSCERTIFICATES = 40;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSCOURSES = 41;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSEXAMDETAILS = 42;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSEXAMS = 43;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSOVERVIEW = 44;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSCORMDETAILS = 45;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSCORMS = 46;

  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSESSIONS = 47;

  /**
   * Local 48. Its case builds LearningActivityDetailsSurveyFragmentBindingImpl, so this name and
   * that class name differ by the word for details.
   */
  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYDETAILS = 48;

  /**
   * Declared before the survey-wizard constant but numbered 50, one above it. The values rise
   * along the order of the puts in the static block, where survey_wizard (49) comes before surveys
   * (50), not along the order of these declarations. Both stay in group 0, since (49 - 1) / 50 = 0
   * and (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYS = 50;

  /**
   * Local 49. Swapping this value with the one above would change no routing, because both lie in
   * group 0, but the value must still match the number put for
   * R.layout._lms_fragment_learning_activity_details_survey_wizard.
   */
  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYWIZARD = 49;

  /**
   * 51 is the first value of group 1: (51 - 1) / 50 = 1. This layout is therefore built by
   * getFragmentOrListItemBinding and never by getDialogOrFragmentBinding, even though it is a
   * fragment like the ones before it.
   */
  private static final int LAYOUT__LMSFRAGMENTLEARNINGACTIVITYWITHDRAWFORM = 51;

  /**
   * Local 52. Its case builds HomeFragmentBindingImpl. The "lms" part of the layout name does not
   * appear in the class name.
   */
  private static final int LAYOUT__LMSFRAGMENTLMSHOME = 52;

  private static final int LAYOUT__LMSFRAGMENTLMSLOGIN = 53;

  private static final int LAYOUT__LMSFRAGMENTLMSMAIN = 54;

  private static final int LAYOUT__LMSFRAGMENTLMSMYDASHBOARD = 55;

  private static final int LAYOUT__LMSFRAGMENTLMSMYLEARNERSDASHBOARD = 56;

  private static final int LAYOUT__LMSFRAGMENTMYCALENDAR = 57;

  private static final int LAYOUT__LMSFRAGMENTMYCATALOG = 58;

  /**
   * Local 59. Its case builds MyLearnersListFragmentBindingImpl, a class name that has a "List"
   * the layout name lacks. The group is (59 - 1) / 50 = 1.
   */
  private static final int LAYOUT__LMSFRAGMENTMYLEARNERS = 59;

  private static final int LAYOUT__LMSFRAGMENTMYLEARNERSCALENDAR = 60;

  private static final int LAYOUT__LMSFRAGMENTMYLEARNERSCATALOG = 61;

  private static final int LAYOUT__LMSFRAGMENTMYLEARNERSREQUESTSHOME = 62;

  private static final int LAYOUT__LMSFRAGMENTMYLEARNINGACTIVITIES = 63;

  /**
   * Local 64. Its case builds RequestsListFragmentBindingImpl rather than a class named after "my
   * requests", so a search by class name will not find this layout.
   */
  private static final int LAYOUT__LMSFRAGMENTMYREQUESTS = 64;

  private static final int LAYOUT__LMSFRAGMENTNEWREQUESTCATALOGSEARCH = 65;

  private static final int LAYOUT__LMSFRAGMENTNEWREQUESTFORM = 66;

  private static final int LAYOUT__LMSFRAGMENTNEWREQUESTLEARNERSLIST = 67;

  private static final int LAYOUT__LMSFRAGMENTNEWREQUESTLEARNERSSEARCH = 68;

  private static final int LAYOUT__LMSFRAGMENTPENDINGACTIONCARD = 69;

  private static final int LAYOUT__LMSFRAGMENTPENDINGACTIONSLIST = 70;

  private static final int LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONCONSULT = 71;

  private static final int LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONFORWARD = 72;

  private static final int LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONREJECT = 73;

  private static final int LAYOUT__LMSFRAGMENTREQUESTAPPROVALDETAILS = 74;

  private static final int LAYOUT__LMSFRAGMENTREQUESTAPPROVALDETAILSINFORMATION = 75;

  private static final int LAYOUT__LMSFRAGMENTREQUESTAPPROVALSLIST = 76;

  private static final int LAYOUT__LMSFRAGMENTREQUESTDETAILS = 77;

  private static final int LAYOUT__LMSFRAGMENTREQUESTDETAILSHISTORY = 78;

  private static final int LAYOUT__LMSFRAGMENTREQUESTDETAILSINFORMATION = 79;

  /**
   * Local 80. Its case builds RequestDetailsLearnersListFragmentBindingImpl. The group is (80 - 1)
   * / 50 = 1.
   */
  private static final int LAYOUT__LMSFRAGMENTREQUESTDETAILSLEARNERS = 80;

  private static final int LAYOUT__LMSFRAGMENTREQUESTSHOME = 81;

  private static final int LAYOUT__LMSFRAGMENTSELFENROLLMENT = 82;

  private static final int LAYOUT__LMSFRAGMENTSURVEYHAPPINESSMETERQUESTION = 83;

  private static final int LAYOUT__LMSFRAGMENTSURVEYMULTIPLESELECTIONQUESTION = 84;

  private static final int LAYOUT__LMSFRAGMENTSURVEYPRIMING = 85;

  private static final int LAYOUT__LMSFRAGMENTSURVEYRATINGQUESTION = 86;

  private static final int LAYOUT__LMSFRAGMENTSURVEYSATISFACTIONQUESTION = 87;

  private static final int LAYOUT__LMSFRAGMENTSURVEYSINGLESELECTIONQUESTION = 88;

  /**
   * Local 89 is the last fragment layout. The list-item layouts start at 90, in the middle of
   * group 1, because the blocks of 50 are counted without regard to layout kind.
   */
  private static final int LAYOUT__LMSFRAGMENTTRAININGLISTCREDITS = 89;

  /**
   * Local 90: (90 - 1) / 50 = 1, so the first list-item layout is handled by
   * getFragmentOrListItemBinding.
   */
  private static final int LAYOUT__LMSLISTITEMATTACHMENT = 90;

  private static final int LAYOUT__LMSLISTITEMATTENDANCESESSIONDETAILS = 91;

  private static final int LAYOUT__LMSLISTITEMATTENDANCESESSIONHEADER = 92;

  private static final int LAYOUT__LMSLISTITEMCATALOG = 93;

  private static final int LAYOUT__LMSLISTITEMCATALOGITEM = 94;

  private static final int LAYOUT__LMSLISTITEMCATEGORY = 95;

  private static final int LAYOUT__LMSLISTITEMCOURSESECTION = 96;

  private static final int LAYOUT__LMSLISTITEMCOURSESECTIONUNIT = 97;

  private static final int LAYOUT__LMSLISTITEMCOURSESESSIONDETAILS = 98;

  private static final int LAYOUT__LMSLISTITEMCOURSESESSIONHEADER = 99;

  /**
   * 100 is the last value of group 1: (100 - 1) / 50 = 1. Its case builds
   * EmployeesListItemBindingImpl, a plural class name for a singular layout name.
   */
  private static final int LAYOUT__LMSLISTITEMEMPLOYEE = 100;

  /**
   * 101 is the first value of group 2: (101 - 1) / 50 = 2. This and every later constant are
   * handled by getListItemOrViewBinding.
   */
  private static final int LAYOUT__LMSLISTITEMENROLLMENTLEARNER = 101;

  private static final int LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHOPTIONS = 102;

  private static final int LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHRESULTS = 103;

  private static final int LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHSUBMISSIONRESULTS = 104;

  private static final int LAYOUT__LMSLISTITEMEVENT = 105;

  private static final int LAYOUT__LMSLISTITEMEVENTTYPE = 106;

  private static final int LAYOUT__LMSLISTITEMEXAM = 107;

  private static final int LAYOUT__LMSLISTITEMEXTERNALCERTIFICATE = 108;

  /**
   * Local 109. Its case builds FilesListItemBindingImpl. The group is (109 - 1) / 50 = 2.
   */
  private static final int LAYOUT__LMSLISTITEMFILE = 109;

  private static final int LAYOUT__LMSLISTITEMFILTERGROUP = 110;

  private static final int LAYOUT__LMSLISTITEMFILTEROPTION = 111;

  private static final int LAYOUT__LMSLISTITEMLEARNER = 112;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITY = 113;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITYFILTERGROUP = 114;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITYFILTEROPTION = 115;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITYSESSIONDETAILS = 116;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITYSESSIONHEADER = 117;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITYSTATUS = 118;

  private static final int LAYOUT__LMSLISTITEMLEARNINGACTIVITYWITHCREDITS = 119;

  private static final int LAYOUT__LMSLISTITEMLOOKUP = 120;

  private static final int LAYOUT__LMSLISTITEMLOOKUPENTITY = 121;

  /**
   * Local 122. Its case builds PickerViewLookupListItemBindingImpl, whose words come in a
   * different order from the layout name.
   */
  private static final int LAYOUT__LMSLISTITEMLOOKUPENTITYPICKERVIEW = 122;

  private static final int LAYOUT__LMSLISTITEMMENUOPTION = 123;

  private static final int LAYOUT__LMSLISTITEMPOINT = 124;

  private static final int LAYOUT__LMSLISTITEMPROGRAMCOURSE = 125;

  private static final int LAYOUT__LMSLISTITEMREQUEST = 126;

  private static final int LAYOUT__LMSLISTITEMREQUESTAPPROVAL = 127;

  private static final int LAYOUT__LMSLISTITEMREQUESTHISTORYITEMDATE = 128;

  private static final int LAYOUT__LMSLISTITEMREQUESTHISTORYITEMDETAILS = 129;

  private static final int LAYOUT__LMSLISTITEMREQUESTLEARNER = 130;

  private static final int LAYOUT__LMSLISTITEMREQUESTTYPE = 131;

  private static final int LAYOUT__LMSLISTITEMSCORM = 132;

  private static final int LAYOUT__LMSLISTITEMSURVEY = 133;

  /**
   * Local 134. Its case builds TeamMemberHorizontalListItemBindingImpl, a class name that adds
   * "Horizontal".
   */
  private static final int LAYOUT__LMSLISTITEMTEAMMEMBER = 134;

  private static final int LAYOUT__LMSLISTITEMTRAININGPROVIDER = 135;

  /**
   * Local 136 is the first of the seven view layouts, which take 136 to 142. All of them are in
   * group 2, since (136 - 1) / 50 = 2.
   */
  private static final int LAYOUT__LMSVIEWCATALOGFILTER = 136;

  private static final int LAYOUT__LMSVIEWDISPLAYFIELD = 137;

  private static final int LAYOUT__LMSVIEWHOURSANDPOINTSFIELD = 138;

  private static final int LAYOUT__LMSVIEWLEARNINGACTIVITIESFILTER = 139;

  private static final int LAYOUT__LMSVIEWLEARNINGACTIVITYHEADER = 140;

  private static final int LAYOUT__LMSVIEWLEARNINGSUMMARY = 141;

  /**
   * 142 is the highest local number: (142 - 1) / 50 = 2. It also equals the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the tag HashMap, since there is exactly one entry per layout.
   */
  private static final int LAYOUT__LMSVIEWLOOKUPPICKER = 142;

  /**
   * Keys are R.layout ids and values are the local numbers above. An initial capacity of 142 holds
   * all 142 puts without growing the arrays. A lookup for any id not put here returns 0, which
   * getDataBinder uses as the "unknown layout" signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(142);

  static {
    // Runs once when DataBinderMapperImpl initializes, before either getDataBinder can read the
    // table. Every put pairs one R.layout id with one local number. If two layouts shared an
    // R.layout key, the later put would overwrite the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_fragment_confirmation, LAYOUT__LMSDIALOGFRAGMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_fragment_file_picker, LAYOUT__LMSDIALOGFRAGMENTFILEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_fragment_lookup_selector, LAYOUT__LMSDIALOGFRAGMENTLOOKUPSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_fragment_option_selector, LAYOUT__LMSDIALOGFRAGMENTOPTIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_fragment_prompt, LAYOUT__LMSDIALOGFRAGMENTPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_instructor_details, LAYOUT__LMSDIALOGINSTRUCTORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_dialog_venue_details, LAYOUT__LMSDIALOGVENUEDETAILS);
    // From here the fragment layouts are put in name order, each with the next local number, so
    // the value for any layout can be checked by counting puts from the top.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_calendar_home, LAYOUT__LMSFRAGMENTCALENDARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_home, LAYOUT__LMSFRAGMENTCATALOGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details_course_content, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details_course_details, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details_course_information, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details_course_sessions, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSESESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details_program_courses, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSPROGRAMCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_catalog_item_details_similar_courses, LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSSIMILARCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_dashboard_home, LAYOUT__LMSFRAGMENTDASHBOARDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_employee_search, LAYOUT__LMSFRAGMENTEMPLOYEESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_exam_priming, LAYOUT__LMSFRAGMENTEXAMPRIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_exam_wizard, LAYOUT__LMSFRAGMENTEXAMWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_exam_wizard_multiple_selection_question, LAYOUT__LMSFRAGMENTEXAMWIZARDMULTIPLESELECTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_exam_wizard_single_selection_question, LAYOUT__LMSFRAGMENTEXAMWIZARDSINGLESELECTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_instructor_application_home, LAYOUT__LMSFRAGMENTINSTRUCTORAPPLICATIONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learner_details, LAYOUT__LMSFRAGMENTLEARNERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learners_enrollment_final_approval, LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTFINALAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learners_enrollment_learners_list, LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learners_enrollment_learners_search, LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learners_enrollment_learners_submission_result, LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSSUBMISSIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learners_enrollment_learners_validation_result, LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSVALIDATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learners_enrollment_reason, LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activities_home, LAYOUT__LMSFRAGMENTLEARNINGACTIVITIESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_course_content, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_course_content_document, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_course_content_image, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_course_content_scorm, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTSCORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_course_content_text, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_course_content_video, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_attendance, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSATTENDANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_certificates, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSCERTIFICATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_courses, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_exam_details, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSEXAMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_exams, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSEXAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_overview, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_scorm_details, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSCORMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_scorms, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSCORMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_sessions, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSESSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_survey_details, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYDETAILS);
    // The survey-wizard layout gets 49 and the surveys layout on the next line gets 50. This
    // matches the two constants exactly, even though their declarations appear the other way
    // round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_survey_wizard, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_details_surveys, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYS);
    // The first put whose value, 51, falls in group 1. Everything above this line resolves to
    // getDialogOrFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_learning_activity_withdraw_form, LAYOUT__LMSFRAGMENTLEARNINGACTIVITYWITHDRAWFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_lms_home, LAYOUT__LMSFRAGMENTLMSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_lms_login, LAYOUT__LMSFRAGMENTLMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_lms_main, LAYOUT__LMSFRAGMENTLMSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_lms_my_dashboard, LAYOUT__LMSFRAGMENTLMSMYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_lms_my_learners_dashboard, LAYOUT__LMSFRAGMENTLMSMYLEARNERSDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_calendar, LAYOUT__LMSFRAGMENTMYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_catalog, LAYOUT__LMSFRAGMENTMYCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_learners, LAYOUT__LMSFRAGMENTMYLEARNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_learners_calendar, LAYOUT__LMSFRAGMENTMYLEARNERSCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_learners_catalog, LAYOUT__LMSFRAGMENTMYLEARNERSCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_learners_requests_home, LAYOUT__LMSFRAGMENTMYLEARNERSREQUESTSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_learning_activities, LAYOUT__LMSFRAGMENTMYLEARNINGACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_my_requests, LAYOUT__LMSFRAGMENTMYREQUESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_new_request_catalog_search, LAYOUT__LMSFRAGMENTNEWREQUESTCATALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_new_request_form, LAYOUT__LMSFRAGMENTNEWREQUESTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_new_request_learners_list, LAYOUT__LMSFRAGMENTNEWREQUESTLEARNERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_new_request_learners_search, LAYOUT__LMSFRAGMENTNEWREQUESTLEARNERSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_pending_action_card, LAYOUT__LMSFRAGMENTPENDINGACTIONCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_pending_actions_list, LAYOUT__LMSFRAGMENTPENDINGACTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_approval_action_consult, LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONCONSULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_approval_action_forward, LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_approval_action_reject, LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONREJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_approval_details, LAYOUT__LMSFRAGMENTREQUESTAPPROVALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_approval_details_information, LAYOUT__LMSFRAGMENTREQUESTAPPROVALDETAILSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_approvals_list, LAYOUT__LMSFRAGMENTREQUESTAPPROVALSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_details, LAYOUT__LMSFRAGMENTREQUESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_details_history, LAYOUT__LMSFRAGMENTREQUESTDETAILSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_details_information, LAYOUT__LMSFRAGMENTREQUESTDETAILSINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_request_details_learners, LAYOUT__LMSFRAGMENTREQUESTDETAILSLEARNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_requests_home, LAYOUT__LMSFRAGMENTREQUESTSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_self_enrollment, LAYOUT__LMSFRAGMENTSELFENROLLMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_survey_happiness_meter_question, LAYOUT__LMSFRAGMENTSURVEYHAPPINESSMETERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_survey_multiple_selection_question, LAYOUT__LMSFRAGMENTSURVEYMULTIPLESELECTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_survey_priming, LAYOUT__LMSFRAGMENTSURVEYPRIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_survey_rating_question, LAYOUT__LMSFRAGMENTSURVEYRATINGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_survey_satisfaction_question, LAYOUT__LMSFRAGMENTSURVEYSATISFACTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_survey_single_selection_question, LAYOUT__LMSFRAGMENTSURVEYSINGLESELECTIONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_fragment_training_list_credits, LAYOUT__LMSFRAGMENTTRAININGLISTCREDITS);
    // The first list-item put, value 90, still in group 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_attachment, LAYOUT__LMSLISTITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_attendance_session_details, LAYOUT__LMSLISTITEMATTENDANCESESSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_attendance_session_header, LAYOUT__LMSLISTITEMATTENDANCESESSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_catalog, LAYOUT__LMSLISTITEMCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_catalog_item, LAYOUT__LMSLISTITEMCATALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_category, LAYOUT__LMSLISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_course_section, LAYOUT__LMSLISTITEMCOURSESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_course_section_unit, LAYOUT__LMSLISTITEMCOURSESECTIONUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_course_session_details, LAYOUT__LMSLISTITEMCOURSESESSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_course_session_header, LAYOUT__LMSLISTITEMCOURSESESSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_employee, LAYOUT__LMSLISTITEMEMPLOYEE);
    // The first put in group 2, value 101. The boundary between the second and third helper falls
    // between the employee row above and this enrollment-learner row.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_enrollment_learner, LAYOUT__LMSLISTITEMENROLLMENTLEARNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_enrollment_learner_with_options, LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_enrollment_learner_with_results, LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_enrollment_learner_with_submission_results, LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHSUBMISSIONRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_event, LAYOUT__LMSLISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_event_type, LAYOUT__LMSLISTITEMEVENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_exam, LAYOUT__LMSLISTITEMEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_external_certificate, LAYOUT__LMSLISTITEMEXTERNALCERTIFICATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_file, LAYOUT__LMSLISTITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_filter_group, LAYOUT__LMSLISTITEMFILTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_filter_option, LAYOUT__LMSLISTITEMFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learner, LAYOUT__LMSLISTITEMLEARNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity, LAYOUT__LMSLISTITEMLEARNINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity_filter_group, LAYOUT__LMSLISTITEMLEARNINGACTIVITYFILTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity_filter_option, LAYOUT__LMSLISTITEMLEARNINGACTIVITYFILTEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity_session_details, LAYOUT__LMSLISTITEMLEARNINGACTIVITYSESSIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity_session_header, LAYOUT__LMSLISTITEMLEARNINGACTIVITYSESSIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity_status, LAYOUT__LMSLISTITEMLEARNINGACTIVITYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_learning_activity_with_credits, LAYOUT__LMSLISTITEMLEARNINGACTIVITYWITHCREDITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_lookup, LAYOUT__LMSLISTITEMLOOKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_lookup_entity, LAYOUT__LMSLISTITEMLOOKUPENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_lookup_entity_picker_view, LAYOUT__LMSLISTITEMLOOKUPENTITYPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_menu_option, LAYOUT__LMSLISTITEMMENUOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_point, LAYOUT__LMSLISTITEMPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_program_course, LAYOUT__LMSLISTITEMPROGRAMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_request, LAYOUT__LMSLISTITEMREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_request_approval, LAYOUT__LMSLISTITEMREQUESTAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_request_history_item_date, LAYOUT__LMSLISTITEMREQUESTHISTORYITEMDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_request_history_item_details, LAYOUT__LMSLISTITEMREQUESTHISTORYITEMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_request_learner, LAYOUT__LMSLISTITEMREQUESTLEARNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_request_type, LAYOUT__LMSLISTITEMREQUESTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_scorm, LAYOUT__LMSLISTITEMSCORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_survey, LAYOUT__LMSLISTITEMSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_team_member, LAYOUT__LMSLISTITEMTEAMMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_list_item_training_provider, LAYOUT__LMSLISTITEMTRAININGPROVIDER);
    // The first view layout, 136. Views and list items share group 2 and are told apart only by
    // their case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_catalog_filter, LAYOUT__LMSVIEWCATALOGFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_display_field, LAYOUT__LMSVIEWDISPLAYFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_hours_and_points_field, LAYOUT__LMSVIEWHOURSANDPOINTSFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_learning_activities_filter, LAYOUT__LMSVIEWLEARNINGACTIVITIESFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_learning_activity_header, LAYOUT__LMSVIEWLEARNINGACTIVITYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_learning_summary, LAYOUT__LMSVIEWLEARNINGSUMMARY);
    // The last put, value 142. The table now holds one entry per constant, matching the capacity
    // passed to its constructor.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._lms_view_lookup_picker, LAYOUT__LMSVIEWLOOKUPPICKER);
  }

  /**
   * Returns a new one-element list holding the base-adapters mapper from the data-binding library,
   * so that mapper is consulted along with this one. The list's capacity of 1 matches its single
   * add, and a new list and a new mapper are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Finds the local number for layoutId, rejects a root view without a tag, then picks a helper by
   * block of 50. Unknown layout ids return null without reading the tag. The group switch has no
   * default, so a group other than 0, 1 or 2 would also fall through to null; the table holds no
   * value above 142 that could produce one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: for R.layout._lms_list_item_event the table yields 105. For an id that was
    // never put, such as a layout of another module, it yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All stored values are 1 or more, so this test only separates this module's layouts from
    // unknown ids.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the helper, so the helper compares exactly this object
      // and does not call getTag again.
      final Object tag = view.getTag();
      // Runs before the group switch, so a null tag on any known layout fails with this
      // RuntimeException, never with a helper's IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method.
      int group = (localizedLayoutId - 1) / 50;
      // Integer division splits 1 to 50 into group 0, 51 to 100 into group 1, and 101 to 142 into
      // group 2. Example: 105 gives 104 / 50 = 2, so getListItemOrViewBinding builds
      // EventListItemBindingImpl. Example: 50 gives 49 / 50 = 0, the surveys layout.
      switch(group) {
        case 0:
          // Covers locals 1 to 50: the seven dialogs and the fragments from calendar home through
          // the learning-activity-details surveys screen.
          return getDialogOrFragmentBinding(component, view, localizedLayoutId, tag);
        case 1:
          // Covers locals 51 to 100: the fragments from the withdraw form through training
          // credits, then the list items from attachment through employee.
          return getFragmentOrListItemBinding(component, view, localizedLayoutId, tag);
        case 2:
          // Covers locals 101 to 142: the list items from enrollment learner through training
          // provider, then the seven view layouts.
          return getListItemOrViewBinding(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for layout ids missing from the table, because each helper call above returns
    // its own result or throws. Callers get null here, not an exception.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views, and reads a tag from views[0] only. A
   * null or empty array returns null before any lookup. For a known layout it throws when that
   * first tag is null and otherwise returns null, so none of the 142 layouts produces a multi-root
   * binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: an unknown layout id gives 0 and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts with a non-null tag, so the result is
    // null in every case that does not throw.
    return null;
  }

  /**
   * Builds bindings for locals 1 to 50. Each case calls equals on a string literal, so a null or
   * non-String tag simply fails the match. A failed match throws IllegalArgumentException with the
   * received tag, while a number outside 1 to 50 reaches default and returns null. The method is
   * public, so direct callers must supply the tag themselves, because the view's tag is never read
   * here.
   */
  public final ViewDataBinding getDialogOrFragmentBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch matches on the local number's value, so the order of the cases does not matter.
    // Only the constant-to-layout pairing must agree with the static table.
    switch(localizedLayoutId) {
      // Local 1. With the literal on the left of equals, a null tag gives false instead of a
      // NullPointerException, and the message then ends in "Received: null".
      case  LAYOUT__LMSDIALOGFRAGMENTCONFIRMATION: {
        if("layout/_lms_dialog_fragment_confirmation_0".equals(tag)) {
          // Both arguments go straight to the binding's constructor. This mapper keeps no
          // reference to the binding it returns, so a new instance is made on every call.
          return new ConfirmationDialogFragmentBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, marks a known layout with an unexpected tag
        // as an error. Only unknown numbers get the null from default.
        throw new IllegalArgumentException("The tag for _lms_dialog_fragment_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSDIALOGFRAGMENTFILEPICKER: {
        if("layout/_lms_dialog_fragment_file_picker_0".equals(tag)) {
          return new FilePickerDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_dialog_fragment_file_picker is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSDIALOGFRAGMENTLOOKUPSELECTOR: {
        if("layout/_lms_dialog_fragment_lookup_selector_0".equals(tag)) {
          return new LookupSelectorDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_dialog_fragment_lookup_selector is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSDIALOGFRAGMENTOPTIONSELECTOR: {
        if("layout/_lms_dialog_fragment_option_selector_0".equals(tag)) {
          return new OptionSelectorDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_dialog_fragment_option_selector is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSDIALOGFRAGMENTPROMPT: {
        if("layout/_lms_dialog_fragment_prompt_0".equals(tag)) {
          return new PromptDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_dialog_fragment_prompt is invalid. Received: " + tag);
      }
      // Local 6. The layout name says "dialog instructor details" but the class built is
      // InstructorDetailsDialogFragmentBindingImpl, which puts the words in a different order.
      case  LAYOUT__LMSDIALOGINSTRUCTORDETAILS: {
        if("layout/_lms_dialog_instructor_details_0".equals(tag)) {
          return new InstructorDetailsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_dialog_instructor_details is invalid. Received: " + tag);
      }
      // Local 7, the last dialog. Its class, VenueDetailsDialogFragmentBindingImpl, follows the
      // same word order as the instructor dialog above.
      case  LAYOUT__LMSDIALOGVENUEDETAILS: {
        if("layout/_lms_dialog_venue_details_0".equals(tag)) {
          return new VenueDetailsDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_dialog_venue_details is invalid. Received: " + tag);
      }
      // Local 8. CalendarHomeFragmentBindingImpl is built only when the tag exactly equals
      // "layout/_lms_fragment_calendar_home_0", with the same case and no extra characters.
      case  LAYOUT__LMSFRAGMENTCALENDARHOME: {
        if("layout/_lms_fragment_calendar_home_0".equals(tag)) {
          return new CalendarHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_calendar_home is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGHOME: {
        if("layout/_lms_fragment_catalog_home_0".equals(tag)) {
          return new CatalogHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_home is invalid. Received: " + tag);
      }
      // Local 10, the parent details layout. The six catalog-item-details sub-layouts that follow
      // take 11 to 16, each with its own tag and class.
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILS: {
        if("layout/_lms_fragment_catalog_item_details_0".equals(tag)) {
          return new CatalogItemDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSECONTENT: {
        if("layout/_lms_fragment_catalog_item_details_course_content_0".equals(tag)) {
          return new CatalogItemDetailsCourseContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details_course_content is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSEDETAILS: {
        if("layout/_lms_fragment_catalog_item_details_course_details_0".equals(tag)) {
          return new CatalogItemDetailsCourseDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details_course_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSEINFORMATION: {
        if("layout/_lms_fragment_catalog_item_details_course_information_0".equals(tag)) {
          return new CatalogItemDetailsCourseInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details_course_information is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSCOURSESESSIONS: {
        if("layout/_lms_fragment_catalog_item_details_course_sessions_0".equals(tag)) {
          return new CatalogItemDetailsCourseSessionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details_course_sessions is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSPROGRAMCOURSES: {
        if("layout/_lms_fragment_catalog_item_details_program_courses_0".equals(tag)) {
          return new CatalogItemDetailsProgramCoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details_program_courses is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTCATALOGITEMDETAILSSIMILARCOURSES: {
        if("layout/_lms_fragment_catalog_item_details_similar_courses_0".equals(tag)) {
          return new CatalogItemDetailsSimilarCoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_catalog_item_details_similar_courses is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTDASHBOARDHOME: {
        if("layout/_lms_fragment_dashboard_home_0".equals(tag)) {
          return new DashboardHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_dashboard_home is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTEMPLOYEESEARCH: {
        if("layout/_lms_fragment_employee_search_0".equals(tag)) {
          return new EmployeeSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_employee_search is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTEXAMPRIMING: {
        if("layout/_lms_fragment_exam_priming_0".equals(tag)) {
          return new ExamPrimingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_exam_priming is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTEXAMWIZARD: {
        if("layout/_lms_fragment_exam_wizard_0".equals(tag)) {
          return new ExamWizardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_exam_wizard is invalid. Received: " + tag);
      }
      // Local 21. The multiple-selection and single-selection exam question layouts take separate
      // cases, so a tag from one can never build the other's binding.
      case  LAYOUT__LMSFRAGMENTEXAMWIZARDMULTIPLESELECTIONQUESTION: {
        if("layout/_lms_fragment_exam_wizard_multiple_selection_question_0".equals(tag)) {
          return new ExamWizardMultipleSelectionQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_exam_wizard_multiple_selection_question is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTEXAMWIZARDSINGLESELECTIONQUESTION: {
        if("layout/_lms_fragment_exam_wizard_single_selection_question_0".equals(tag)) {
          return new ExamWizardSingleSelectionQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_exam_wizard_single_selection_question is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTINSTRUCTORAPPLICATIONHOME: {
        if("layout/_lms_fragment_instructor_application_home_0".equals(tag)) {
          return new InstructorApplicationHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_instructor_application_home is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNERDETAILS: {
        if("layout/_lms_fragment_learner_details_0".equals(tag)) {
          return new LearnerDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learner_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTFINALAPPROVAL: {
        if("layout/_lms_fragment_learners_enrollment_final_approval_0".equals(tag)) {
          return new LearnersEnrollmentFinalApprovalFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learners_enrollment_final_approval is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSLIST: {
        if("layout/_lms_fragment_learners_enrollment_learners_list_0".equals(tag)) {
          return new LearnersEnrollmentLearnersListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learners_enrollment_learners_list is invalid. Received: " + tag);
      }
      // Local 27. This learners-search layout and the new-request learners-search layout at 68
      // have separate tags and classes, and sit in different helpers because (68 - 1) / 50 = 1.
      case  LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSSEARCH: {
        if("layout/_lms_fragment_learners_enrollment_learners_search_0".equals(tag)) {
          return new LearnersEnrollmentLearnersSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learners_enrollment_learners_search is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSSUBMISSIONRESULT: {
        if("layout/_lms_fragment_learners_enrollment_learners_submission_result_0".equals(tag)) {
          return new LearnersEnrollmentLearnersSubmissionResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learners_enrollment_learners_submission_result is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTLEARNERSVALIDATIONRESULT: {
        if("layout/_lms_fragment_learners_enrollment_learners_validation_result_0".equals(tag)) {
          return new LearnersEnrollmentLearnersValidationResultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learners_enrollment_learners_validation_result is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNERSENROLLMENTREASON: {
        if("layout/_lms_fragment_learners_enrollment_reason_0".equals(tag)) {
          return new LearnersEnrollmentReasonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learners_enrollment_reason is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITIESHOME: {
        if("layout/_lms_fragment_learning_activities_home_0".equals(tag)) {
          return new LearningActivitiesHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activities_home is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENT: {
        if("layout/_lms_fragment_learning_activity_course_content_0".equals(tag)) {
          return new LearningActivityCourseContentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_course_content is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTDOCUMENT: {
        if("layout/_lms_fragment_learning_activity_course_content_document_0".equals(tag)) {
          return new LearningActivityCourseContentDocumentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_course_content_document is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTIMAGE: {
        if("layout/_lms_fragment_learning_activity_course_content_image_0".equals(tag)) {
          return new LearningActivityCourseContentImageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_course_content_image is invalid. Received: " + tag);
      }
      // Local 35. The class name keeps SCORM in capitals while the layout name and tag use "scorm"
      // in lower case. The tag comparison is case-sensitive, so only the lower-case tag matches.
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTSCORM: {
        if("layout/_lms_fragment_learning_activity_course_content_scorm_0".equals(tag)) {
          return new LearningActivityCourseContentSCORMFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_course_content_scorm is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTTEXT: {
        if("layout/_lms_fragment_learning_activity_course_content_text_0".equals(tag)) {
          return new LearningActivityCourseContentTextFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_course_content_text is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYCOURSECONTENTVIDEO: {
        if("layout/_lms_fragment_learning_activity_course_content_video_0".equals(tag)) {
          return new LearningActivityCourseContentVideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_course_content_video is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILS: {
        if("layout/_lms_fragment_learning_activity_details_0".equals(tag)) {
          return new LearningActivityDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSATTENDANCE: {
        if("layout/_lms_fragment_learning_activity_details_attendance_0".equals(tag)) {
          return new LearningActivityDetailsAttendanceFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_attendance is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSCERTIFICATES: {
        if("layout/_lms_fragment_learning_activity_details_certificates_0".equals(tag)) {
          return new LearningActivityDetailsCertificatesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_certificates is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSCOURSES: {
        if("layout/_lms_fragment_learning_activity_details_courses_0".equals(tag)) {
          return new LearningActivityDetailsCoursesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_courses is invalid. Received: " + tag);
      }
      // Local 42. The class built is LearningActivityDetailsExamFragmentBindingImpl, without the
      // second "details" that the layout name and tag contain after "exam".
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSEXAMDETAILS: {
        if("layout/_lms_fragment_learning_activity_details_exam_details_0".equals(tag)) {
          return new LearningActivityDetailsExamFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_exam_details is invalid. Received: " + tag);
      }
      // Local 43. Its class, LearningActivityDetailsExamsFragmentBindingImpl, differs from the one
      // at 42 only by the "s", so when editing, check that each case constructs the intended
      // class.
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSEXAMS: {
        if("layout/_lms_fragment_learning_activity_details_exams_0".equals(tag)) {
          return new LearningActivityDetailsExamsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_exams is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSOVERVIEW: {
        if("layout/_lms_fragment_learning_activity_details_overview_0".equals(tag)) {
          return new LearningActivityDetailsOverviewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_overview is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSCORMDETAILS: {
        if("layout/_lms_fragment_learning_activity_details_scorm_details_0".equals(tag)) {
          return new LearningActivityDetailsSCORMDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_scorm_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSCORMS: {
        if("layout/_lms_fragment_learning_activity_details_scorms_0".equals(tag)) {
          return new LearningActivityDetailsSCORMsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_scorms is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSESSIONS: {
        if("layout/_lms_fragment_learning_activity_details_sessions_0".equals(tag)) {
          return new LearningActivityDetailsSessionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_sessions is invalid. Received: " + tag);
      }
      // Local 48. As with the exam case, the class built is
      // LearningActivityDetailsSurveyFragmentBindingImpl, which drops the "details" after
      // "survey".
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYDETAILS: {
        if("layout/_lms_fragment_learning_activity_details_survey_details_0".equals(tag)) {
          return new LearningActivityDetailsSurveyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_survey_details is invalid. Received: " + tag);
      }
      // Local 49 is placed before the surveys case, which is 50. The switch matches by value, so
      // this order has no effect.
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYWIZARD: {
        if("layout/_lms_fragment_learning_activity_details_survey_wizard_0".equals(tag)) {
          return new LearningActivityDetailsSurveyWizardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_survey_wizard is invalid. Received: " + tag);
      }
      // Local 50, the highest number this helper handles, because (50 - 1) / 50 = 0 while 51 moves
      // to the next helper.
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYDETAILSSURVEYS: {
        if("layout/_lms_fragment_learning_activity_details_surveys_0".equals(tag)) {
          return new LearningActivityDetailsSurveysFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_details_surveys is invalid. Received: " + tag);
      }
      // Through getDataBinder this is reached only by numbers 1 to 50 without a case, and there
      // are none. A direct call with 51 or more lands here and returns null.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for locals 51 to 100, with the same rules as the first helper: an exact tag
   * match constructs the binding, a mismatch throws IllegalArgumentException, and a number outside
   * the range returns null from default. It never reads the view's tag, so the tag argument
   * decides alone.
   */
  public final ViewDataBinding getFragmentOrListItemBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 51, the first case of this helper. getDataBinder sends it here because (51 - 1) / 50
      // = 1.
      case  LAYOUT__LMSFRAGMENTLEARNINGACTIVITYWITHDRAWFORM: {
        if("layout/_lms_fragment_learning_activity_withdraw_form_0".equals(tag)) {
          return new LearningActivityWithdrawFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_learning_activity_withdraw_form is invalid. Received: " + tag);
      }
      // Local 52. HomeFragmentBindingImpl is built for the "lms home" layout. The following login,
      // main and dashboard cases also drop "lms" from their class names.
      case  LAYOUT__LMSFRAGMENTLMSHOME: {
        if("layout/_lms_fragment_lms_home_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_lms_home is invalid. Received: " + tag);
      }
      // Local 53. It builds LoginFragmentBindingImpl only for the exact login tag, and any other
      // tag throws.
      case  LAYOUT__LMSFRAGMENTLMSLOGIN: {
        if("layout/_lms_fragment_lms_login_0".equals(tag)) {
          return new LoginFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_lms_login is invalid. Received: " + tag);
      }
      // Local 54. It builds MainFragmentBindingImpl, again without the "lms" that the layout name
      // has.
      case  LAYOUT__LMSFRAGMENTLMSMAIN: {
        if("layout/_lms_fragment_lms_main_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_lms_main is invalid. Received: " + tag);
      }
      // Local 55. It builds MyDashboardFragmentBindingImpl. The learners dashboard at 56 is a
      // separate layout with its own class.
      case  LAYOUT__LMSFRAGMENTLMSMYDASHBOARD: {
        if("layout/_lms_fragment_lms_my_dashboard_0".equals(tag)) {
          return new MyDashboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_lms_my_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTLMSMYLEARNERSDASHBOARD: {
        if("layout/_lms_fragment_lms_my_learners_dashboard_0".equals(tag)) {
          return new MyLearnersDashboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_lms_my_learners_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTMYCALENDAR: {
        if("layout/_lms_fragment_my_calendar_0".equals(tag)) {
          return new MyCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTMYCATALOG: {
        if("layout/_lms_fragment_my_catalog_0".equals(tag)) {
          return new MyCatalogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_catalog is invalid. Received: " + tag);
      }
      // Local 59. The layout name is just "my learners", but the class built is
      // MyLearnersListFragmentBindingImpl.
      case  LAYOUT__LMSFRAGMENTMYLEARNERS: {
        if("layout/_lms_fragment_my_learners_0".equals(tag)) {
          return new MyLearnersListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_learners is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTMYLEARNERSCALENDAR: {
        if("layout/_lms_fragment_my_learners_calendar_0".equals(tag)) {
          return new MyLearnersCalendarFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_learners_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTMYLEARNERSCATALOG: {
        if("layout/_lms_fragment_my_learners_catalog_0".equals(tag)) {
          return new MyLearnersCatalogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_learners_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTMYLEARNERSREQUESTSHOME: {
        if("layout/_lms_fragment_my_learners_requests_home_0".equals(tag)) {
          return new MyLearnersRequestsHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_learners_requests_home is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTMYLEARNINGACTIVITIES: {
        if("layout/_lms_fragment_my_learning_activities_0".equals(tag)) {
          return new MyLearningActivitiesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_learning_activities is invalid. Received: " + tag);
      }
      // Local 64. The "my requests" layout builds RequestsListFragmentBindingImpl. No class here
      // is named after "my requests".
      case  LAYOUT__LMSFRAGMENTMYREQUESTS: {
        if("layout/_lms_fragment_my_requests_0".equals(tag)) {
          return new RequestsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_my_requests is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTNEWREQUESTCATALOGSEARCH: {
        if("layout/_lms_fragment_new_request_catalog_search_0".equals(tag)) {
          return new NewRequestCatalogSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_new_request_catalog_search is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTNEWREQUESTFORM: {
        if("layout/_lms_fragment_new_request_form_0".equals(tag)) {
          return new NewRequestFormFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_new_request_form is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTNEWREQUESTLEARNERSLIST: {
        if("layout/_lms_fragment_new_request_learners_list_0".equals(tag)) {
          return new NewRequestLearnersListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_new_request_learners_list is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTNEWREQUESTLEARNERSSEARCH: {
        if("layout/_lms_fragment_new_request_learners_search_0".equals(tag)) {
          return new NewRequestLearnersSearchFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_new_request_learners_search is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTPENDINGACTIONCARD: {
        if("layout/_lms_fragment_pending_action_card_0".equals(tag)) {
          return new PendingActionCardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_pending_action_card is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTPENDINGACTIONSLIST: {
        if("layout/_lms_fragment_pending_actions_list_0".equals(tag)) {
          return new PendingActionsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_pending_actions_list is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONCONSULT: {
        if("layout/_lms_fragment_request_approval_action_consult_0".equals(tag)) {
          return new RequestApprovalActionConsultFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_approval_action_consult is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONFORWARD: {
        if("layout/_lms_fragment_request_approval_action_forward_0".equals(tag)) {
          return new RequestApprovalActionForwardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_approval_action_forward is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTAPPROVALACTIONREJECT: {
        if("layout/_lms_fragment_request_approval_action_reject_0".equals(tag)) {
          return new RequestApprovalActionRejectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_approval_action_reject is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTAPPROVALDETAILS: {
        if("layout/_lms_fragment_request_approval_details_0".equals(tag)) {
          return new RequestApprovalDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_approval_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTAPPROVALDETAILSINFORMATION: {
        if("layout/_lms_fragment_request_approval_details_information_0".equals(tag)) {
          return new RequestApprovalDetailsInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_approval_details_information is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTAPPROVALSLIST: {
        if("layout/_lms_fragment_request_approvals_list_0".equals(tag)) {
          return new RequestApprovalsListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_approvals_list is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTDETAILS: {
        if("layout/_lms_fragment_request_details_0".equals(tag)) {
          return new RequestDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTDETAILSHISTORY: {
        if("layout/_lms_fragment_request_details_history_0".equals(tag)) {
          return new RequestDetailsHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_details_history is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTREQUESTDETAILSINFORMATION: {
        if("layout/_lms_fragment_request_details_information_0".equals(tag)) {
          return new RequestDetailsInformationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_details_information is invalid. Received: " + tag);
      }
      // Local 80. The "request details learners" layout builds
      // RequestDetailsLearnersListFragmentBindingImpl, which adds "List".
      case  LAYOUT__LMSFRAGMENTREQUESTDETAILSLEARNERS: {
        if("layout/_lms_fragment_request_details_learners_0".equals(tag)) {
          return new RequestDetailsLearnersListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_request_details_learners is invalid. Received: " + tag);
      }
      // Local 81. RequestsHomeFragmentBindingImpl here is separate from
      // MyLearnersRequestsHomeFragmentBindingImpl at 62, and each has its own tag string.
      case  LAYOUT__LMSFRAGMENTREQUESTSHOME: {
        if("layout/_lms_fragment_requests_home_0".equals(tag)) {
          return new RequestsHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_requests_home is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTSELFENROLLMENT: {
        if("layout/_lms_fragment_self_enrollment_0".equals(tag)) {
          return new SelfEnrollmentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_self_enrollment is invalid. Received: " + tag);
      }
      // Local 83. The six survey question and priming layouts at 83 to 88 each get their own case
      // and class, and they lie in group 1 because (88 - 1) / 50 = 1.
      case  LAYOUT__LMSFRAGMENTSURVEYHAPPINESSMETERQUESTION: {
        if("layout/_lms_fragment_survey_happiness_meter_question_0".equals(tag)) {
          return new SurveyHappinessMeterQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_survey_happiness_meter_question is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTSURVEYMULTIPLESELECTIONQUESTION: {
        if("layout/_lms_fragment_survey_multiple_selection_question_0".equals(tag)) {
          return new SurveyMultipleSelectionQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_survey_multiple_selection_question is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTSURVEYPRIMING: {
        if("layout/_lms_fragment_survey_priming_0".equals(tag)) {
          return new SurveyPrimingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_survey_priming is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTSURVEYRATINGQUESTION: {
        if("layout/_lms_fragment_survey_rating_question_0".equals(tag)) {
          return new SurveyRatingQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_survey_rating_question is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTSURVEYSATISFACTIONQUESTION: {
        if("layout/_lms_fragment_survey_satisfaction_question_0".equals(tag)) {
          return new SurveySatisfactionQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_survey_satisfaction_question is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSFRAGMENTSURVEYSINGLESELECTIONQUESTION: {
        if("layout/_lms_fragment_survey_single_selection_question_0".equals(tag)) {
          return new SurveySingleSelectionQuestionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_survey_single_selection_question is invalid. Received: " + tag);
      }
      // Local 89, the last fragment in this helper. The list items start with the next case.
      case  LAYOUT__LMSFRAGMENTTRAININGLISTCREDITS: {
        if("layout/_lms_fragment_training_list_credits_0".equals(tag)) {
          return new TrainingListCreditsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_fragment_training_list_credits is invalid. Received: " + tag);
      }
      // Local 90, the first list item. It still belongs to this helper because (90 - 1) / 50 = 1.
      case  LAYOUT__LMSLISTITEMATTACHMENT: {
        if("layout/_lms_list_item_attachment_0".equals(tag)) {
          return new AttachmentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMATTENDANCESESSIONDETAILS: {
        if("layout/_lms_list_item_attendance_session_details_0".equals(tag)) {
          return new AttendanceSessionDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_attendance_session_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMATTENDANCESESSIONHEADER: {
        if("layout/_lms_list_item_attendance_session_header_0".equals(tag)) {
          return new AttendanceSessionHeaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_attendance_session_header is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCATALOG: {
        if("layout/_lms_list_item_catalog_0".equals(tag)) {
          return new CatalogListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCATALOGITEM: {
        if("layout/_lms_list_item_catalog_item_0".equals(tag)) {
          return new CatalogItemListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_catalog_item is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCATEGORY: {
        if("layout/_lms_list_item_category_0".equals(tag)) {
          return new CategoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_category is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCOURSESECTION: {
        if("layout/_lms_list_item_course_section_0".equals(tag)) {
          return new CourseSectionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_course_section is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCOURSESECTIONUNIT: {
        if("layout/_lms_list_item_course_section_unit_0".equals(tag)) {
          return new CourseSectionUnitListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_course_section_unit is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCOURSESESSIONDETAILS: {
        if("layout/_lms_list_item_course_session_details_0".equals(tag)) {
          return new CourseSessionDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_course_session_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMCOURSESESSIONHEADER: {
        if("layout/_lms_list_item_course_session_header_0".equals(tag)) {
          return new CourseSessionHeaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_course_session_header is invalid. Received: " + tag);
      }
      // Local 100, the last number this helper handles. The layout is "employee", but the class
      // built is EmployeesListItemBindingImpl.
      case  LAYOUT__LMSLISTITEMEMPLOYEE: {
        if("layout/_lms_list_item_employee_0".equals(tag)) {
          return new EmployeesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_employee is invalid. Received: " + tag);
      }
      // Through getDataBinder only numbers 51 to 100 reach this switch, and each has a case, so
      // null comes back here only on direct calls with other numbers.
      default:
        return null;
    }
  }

  /**
   * Builds bindings for locals 101 to 142, the rest of the list items and all seven view layouts.
   * It keeps the same tag rules as the other two helpers: an exact match builds the binding, a
   * mismatch throws, and a number without a case returns null.
   */
  public final ViewDataBinding getListItemOrViewBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Local 101, the first case here, since (101 - 1) / 50 = 2. The three enrollment-learner
      // variants that follow, 102 to 104, each need their own exact tag.
      case  LAYOUT__LMSLISTITEMENROLLMENTLEARNER: {
        if("layout/_lms_list_item_enrollment_learner_0".equals(tag)) {
          return new EnrollmentLearnerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_enrollment_learner is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHOPTIONS: {
        if("layout/_lms_list_item_enrollment_learner_with_options_0".equals(tag)) {
          return new EnrollmentLearnerWithOptionsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_enrollment_learner_with_options is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHRESULTS: {
        if("layout/_lms_list_item_enrollment_learner_with_results_0".equals(tag)) {
          return new EnrollmentLearnerWithResultsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_enrollment_learner_with_results is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMENROLLMENTLEARNERWITHSUBMISSIONRESULTS: {
        if("layout/_lms_list_item_enrollment_learner_with_submission_results_0".equals(tag)) {
          return new EnrollmentLearnerWithSubmissionResultsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_enrollment_learner_with_submission_results is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMEVENT: {
        if("layout/_lms_list_item_event_0".equals(tag)) {
          return new EventListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMEVENTTYPE: {
        if("layout/_lms_list_item_event_type_0".equals(tag)) {
          return new EventTypeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_event_type is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMEXAM: {
        if("layout/_lms_list_item_exam_0".equals(tag)) {
          return new ExamListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_exam is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMEXTERNALCERTIFICATE: {
        if("layout/_lms_list_item_external_certificate_0".equals(tag)) {
          return new ExternalCertificateListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_external_certificate is invalid. Received: " + tag);
      }
      // Local 109. The "file" layout builds FilesListItemBindingImpl, with a plural class name.
      case  LAYOUT__LMSLISTITEMFILE: {
        if("layout/_lms_list_item_file_0".equals(tag)) {
          return new FilesListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_file is invalid. Received: " + tag);
      }
      // Local 110. FilterGroupItemBindingImpl and, at 111, FilterOptionItemBindingImpl drop "List"
      // from their names, unlike most list-item classes.
      case  LAYOUT__LMSLISTITEMFILTERGROUP: {
        if("layout/_lms_list_item_filter_group_0".equals(tag)) {
          return new FilterGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_filter_group is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMFILTEROPTION: {
        if("layout/_lms_list_item_filter_option_0".equals(tag)) {
          return new FilterOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_filter_option is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNER: {
        if("layout/_lms_list_item_learner_0".equals(tag)) {
          return new LearnerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learner is invalid. Received: " + tag);
      }
      // Local 113. The plain learning-activity row builds LearningActivityItemBindingImpl, and its
      // filter, session, status and credits variants at 114 to 119 each have a separate case.
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITY: {
        if("layout/_lms_list_item_learning_activity_0".equals(tag)) {
          return new LearningActivityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITYFILTERGROUP: {
        if("layout/_lms_list_item_learning_activity_filter_group_0".equals(tag)) {
          return new LearningActivityFilterGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity_filter_group is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITYFILTEROPTION: {
        if("layout/_lms_list_item_learning_activity_filter_option_0".equals(tag)) {
          return new LearningActivityFilterOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity_filter_option is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITYSESSIONDETAILS: {
        if("layout/_lms_list_item_learning_activity_session_details_0".equals(tag)) {
          return new LearningActivitySessionDetailsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity_session_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITYSESSIONHEADER: {
        if("layout/_lms_list_item_learning_activity_session_header_0".equals(tag)) {
          return new LearningActivitySessionHeaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity_session_header is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITYSTATUS: {
        if("layout/_lms_list_item_learning_activity_status_0".equals(tag)) {
          return new LearningActivityStatusItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity_status is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLEARNINGACTIVITYWITHCREDITS: {
        if("layout/_lms_list_item_learning_activity_with_credits_0".equals(tag)) {
          return new LearningActivityWithCreditsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_learning_activity_with_credits is invalid. Received: " + tag);
      }
      // Local 120. The lookup, lookup-entity and lookup-entity picker-view rows, 120 to 122, are
      // three separate layouts with three separate tags.
      case  LAYOUT__LMSLISTITEMLOOKUP: {
        if("layout/_lms_list_item_lookup_0".equals(tag)) {
          return new LookupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_lookup is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMLOOKUPENTITY: {
        if("layout/_lms_list_item_lookup_entity_0".equals(tag)) {
          return new LookupEntityListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_lookup_entity is invalid. Received: " + tag);
      }
      // Local 122. The class built is PickerViewLookupListItemBindingImpl, which reorders the
      // words of the layout name.
      case  LAYOUT__LMSLISTITEMLOOKUPENTITYPICKERVIEW: {
        if("layout/_lms_list_item_lookup_entity_picker_view_0".equals(tag)) {
          return new PickerViewLookupListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_lookup_entity_picker_view is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMMENUOPTION: {
        if("layout/_lms_list_item_menu_option_0".equals(tag)) {
          return new MenuOptionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_menu_option is invalid. Received: " + tag);
      }
      // Local 124. The "point" layout builds PointsListItemBindingImpl, with a plural class name.
      case  LAYOUT__LMSLISTITEMPOINT: {
        if("layout/_lms_list_item_point_0".equals(tag)) {
          return new PointsListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_point is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMPROGRAMCOURSE: {
        if("layout/_lms_list_item_program_course_0".equals(tag)) {
          return new ProgramCourseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_program_course is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMREQUEST: {
        if("layout/_lms_list_item_request_0".equals(tag)) {
          return new RequestListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_request is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMREQUESTAPPROVAL: {
        if("layout/_lms_list_item_request_approval_0".equals(tag)) {
          return new RequestApprovalListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_request_approval is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMREQUESTHISTORYITEMDATE: {
        if("layout/_lms_list_item_request_history_item_date_0".equals(tag)) {
          return new RequestHistoryItemDateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_request_history_item_date is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMREQUESTHISTORYITEMDETAILS: {
        if("layout/_lms_list_item_request_history_item_details_0".equals(tag)) {
          return new RequestHistoryItemDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_request_history_item_details is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMREQUESTLEARNER: {
        if("layout/_lms_list_item_request_learner_0".equals(tag)) {
          return new RequestLearnerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_request_learner is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMREQUESTTYPE: {
        if("layout/_lms_list_item_request_type_0".equals(tag)) {
          return new RequestTypeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_request_type is invalid. Received: " + tag);
      }
      // Local 132. The tag uses lower-case "scorm", while the class is SCORMListItemBindingImpl.
      case  LAYOUT__LMSLISTITEMSCORM: {
        if("layout/_lms_list_item_scorm_0".equals(tag)) {
          return new SCORMListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_scorm is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMSURVEY: {
        if("layout/_lms_list_item_survey_0".equals(tag)) {
          return new SurveyListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_survey is invalid. Received: " + tag);
      }
      // Local 134. The "team member" layout builds TeamMemberHorizontalListItemBindingImpl.
      case  LAYOUT__LMSLISTITEMTEAMMEMBER: {
        if("layout/_lms_list_item_team_member_0".equals(tag)) {
          return new TeamMemberHorizontalListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_team_member is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSLISTITEMTRAININGPROVIDER: {
        if("layout/_lms_list_item_training_provider_0".equals(tag)) {
          return new TrainingProviderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_list_item_training_provider is invalid. Received: " + tag);
      }
      // Local 136, the first view layout. (136 - 1) / 50 = 2, so the views share this helper with
      // the list items.
      case  LAYOUT__LMSVIEWCATALOGFILTER: {
        if("layout/_lms_view_catalog_filter_0".equals(tag)) {
          return new CatalogFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_catalog_filter is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSVIEWDISPLAYFIELD: {
        if("layout/_lms_view_display_field_0".equals(tag)) {
          return new DisplayFieldViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_display_field is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSVIEWHOURSANDPOINTSFIELD: {
        if("layout/_lms_view_hours_and_points_field_0".equals(tag)) {
          return new HoursAndPointsFieldViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_hours_and_points_field is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSVIEWLEARNINGACTIVITIESFILTER: {
        if("layout/_lms_view_learning_activities_filter_0".equals(tag)) {
          return new LearningActivitiesFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_learning_activities_filter is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSVIEWLEARNINGACTIVITYHEADER: {
        if("layout/_lms_view_learning_activity_header_0".equals(tag)) {
          return new LearningActivityHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_learning_activity_header is invalid. Received: " + tag);
      }
      case  LAYOUT__LMSVIEWLEARNINGSUMMARY: {
        if("layout/_lms_view_learning_summary_0".equals(tag)) {
          return new LearningSummaryViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_learning_summary is invalid. Received: " + tag);
      }
      // Local 142, the highest number in the table and the last case of the last helper: (142 - 1)
      // / 50 = 2.
      case  LAYOUT__LMSVIEWLOOKUPPICKER: {
        if("layout/_lms_view_lookup_picker_0".equals(tag)) {
          return new LookupPickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for _lms_view_lookup_picker is invalid. Received: " + tag);
      }
      // No number from 101 to 142 lacks a case, so through getDataBinder this default is not
      // reached. A direct call with any other number gets null.
      default:
        return null;
    }
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag returns 0 before touching the
   * map, and an unknown tag also returns 0. Example: "layout/_lms_list_item_event_0" yields
   * R.layout._lms_list_item_event, while the same string ending in "_1" yields 0 because only the
   * "_0" strings are keys.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initializer. The
    // map is therefore built on the first getLayoutId call, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test. Unboxing a missing entry directly would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 38 have names, and any
   * other id returns null, since SparseArray.get returns null for an absent key. Example: 16 gives
   * "learner", 38 gives "viewModel", and 39 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This first access initializes InnerBrLookup, so its 39 entries are built on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the tag-to-layout-id table used only by getLayoutId. Its keys are the same 142 strings
   * the three helpers compare tags against, and each value is an R.layout id that
   * INTERNAL_LAYOUT_ID_LOOKUP turns into a local number. A tag resolved here therefore leads,
   * through getDataBinder, to the case that accepts that same tag.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A capacity of 142 matches the 142 puts. With HashMap's default load factor of 0.75, the
     * table size rounds up to 256 and the resize threshold is 192, so filling the map never
     * triggers a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(142);

    static {
      // Each key is the exact string that the matching helper case compares with the view's tag.
      // Changing one here without changing the other makes getLayoutId and getDataBinder disagree
      // for that layout.
      sKeys.put("layout/_lms_dialog_fragment_confirmation_0", R.layout._lms_dialog_fragment_confirmation);
      sKeys.put("layout/_lms_dialog_fragment_file_picker_0", R.layout._lms_dialog_fragment_file_picker);
      sKeys.put("layout/_lms_dialog_fragment_lookup_selector_0", R.layout._lms_dialog_fragment_lookup_selector);
      sKeys.put("layout/_lms_dialog_fragment_option_selector_0", R.layout._lms_dialog_fragment_option_selector);
      sKeys.put("layout/_lms_dialog_fragment_prompt_0", R.layout._lms_dialog_fragment_prompt);
      sKeys.put("layout/_lms_dialog_instructor_details_0", R.layout._lms_dialog_instructor_details);
      sKeys.put("layout/_lms_dialog_venue_details_0", R.layout._lms_dialog_venue_details);
      sKeys.put("layout/_lms_fragment_calendar_home_0", R.layout._lms_fragment_calendar_home);
      sKeys.put("layout/_lms_fragment_catalog_home_0", R.layout._lms_fragment_catalog_home);
      sKeys.put("layout/_lms_fragment_catalog_item_details_0", R.layout._lms_fragment_catalog_item_details);
      sKeys.put("layout/_lms_fragment_catalog_item_details_course_content_0", R.layout._lms_fragment_catalog_item_details_course_content);
      sKeys.put("layout/_lms_fragment_catalog_item_details_course_details_0", R.layout._lms_fragment_catalog_item_details_course_details);
      sKeys.put("layout/_lms_fragment_catalog_item_details_course_information_0", R.layout._lms_fragment_catalog_item_details_course_information);
      sKeys.put("layout/_lms_fragment_catalog_item_details_course_sessions_0", R.layout._lms_fragment_catalog_item_details_course_sessions);
      sKeys.put("layout/_lms_fragment_catalog_item_details_program_courses_0", R.layout._lms_fragment_catalog_item_details_program_courses);
      sKeys.put("layout/_lms_fragment_catalog_item_details_similar_courses_0", R.layout._lms_fragment_catalog_item_details_similar_courses);
      sKeys.put("layout/_lms_fragment_dashboard_home_0", R.layout._lms_fragment_dashboard_home);
      sKeys.put("layout/_lms_fragment_employee_search_0", R.layout._lms_fragment_employee_search);
      sKeys.put("layout/_lms_fragment_exam_priming_0", R.layout._lms_fragment_exam_priming);
      sKeys.put("layout/_lms_fragment_exam_wizard_0", R.layout._lms_fragment_exam_wizard);
      sKeys.put("layout/_lms_fragment_exam_wizard_multiple_selection_question_0", R.layout._lms_fragment_exam_wizard_multiple_selection_question);
      sKeys.put("layout/_lms_fragment_exam_wizard_single_selection_question_0", R.layout._lms_fragment_exam_wizard_single_selection_question);
      sKeys.put("layout/_lms_fragment_instructor_application_home_0", R.layout._lms_fragment_instructor_application_home);
      sKeys.put("layout/_lms_fragment_learner_details_0", R.layout._lms_fragment_learner_details);
      sKeys.put("layout/_lms_fragment_learners_enrollment_final_approval_0", R.layout._lms_fragment_learners_enrollment_final_approval);
      sKeys.put("layout/_lms_fragment_learners_enrollment_learners_list_0", R.layout._lms_fragment_learners_enrollment_learners_list);
      sKeys.put("layout/_lms_fragment_learners_enrollment_learners_search_0", R.layout._lms_fragment_learners_enrollment_learners_search);
      sKeys.put("layout/_lms_fragment_learners_enrollment_learners_submission_result_0", R.layout._lms_fragment_learners_enrollment_learners_submission_result);
      sKeys.put("layout/_lms_fragment_learners_enrollment_learners_validation_result_0", R.layout._lms_fragment_learners_enrollment_learners_validation_result);
      sKeys.put("layout/_lms_fragment_learners_enrollment_reason_0", R.layout._lms_fragment_learners_enrollment_reason);
      sKeys.put("layout/_lms_fragment_learning_activities_home_0", R.layout._lms_fragment_learning_activities_home);
      sKeys.put("layout/_lms_fragment_learning_activity_course_content_0", R.layout._lms_fragment_learning_activity_course_content);
      sKeys.put("layout/_lms_fragment_learning_activity_course_content_document_0", R.layout._lms_fragment_learning_activity_course_content_document);
      sKeys.put("layout/_lms_fragment_learning_activity_course_content_image_0", R.layout._lms_fragment_learning_activity_course_content_image);
      sKeys.put("layout/_lms_fragment_learning_activity_course_content_scorm_0", R.layout._lms_fragment_learning_activity_course_content_scorm);
      sKeys.put("layout/_lms_fragment_learning_activity_course_content_text_0", R.layout._lms_fragment_learning_activity_course_content_text);
      sKeys.put("layout/_lms_fragment_learning_activity_course_content_video_0", R.layout._lms_fragment_learning_activity_course_content_video);
      sKeys.put("layout/_lms_fragment_learning_activity_details_0", R.layout._lms_fragment_learning_activity_details);
      sKeys.put("layout/_lms_fragment_learning_activity_details_attendance_0", R.layout._lms_fragment_learning_activity_details_attendance);
      sKeys.put("layout/_lms_fragment_learning_activity_details_certificates_0", R.layout._lms_fragment_learning_activity_details_certificates);
      sKeys.put("layout/_lms_fragment_learning_activity_details_courses_0", R.layout._lms_fragment_learning_activity_details_courses);
      sKeys.put("layout/_lms_fragment_learning_activity_details_exam_details_0", R.layout._lms_fragment_learning_activity_details_exam_details);
      sKeys.put("layout/_lms_fragment_learning_activity_details_exams_0", R.layout._lms_fragment_learning_activity_details_exams);
      sKeys.put("layout/_lms_fragment_learning_activity_details_overview_0", R.layout._lms_fragment_learning_activity_details_overview);
      sKeys.put("layout/_lms_fragment_learning_activity_details_scorm_details_0", R.layout._lms_fragment_learning_activity_details_scorm_details);
      sKeys.put("layout/_lms_fragment_learning_activity_details_scorms_0", R.layout._lms_fragment_learning_activity_details_scorms);
      sKeys.put("layout/_lms_fragment_learning_activity_details_sessions_0", R.layout._lms_fragment_learning_activity_details_sessions);
      sKeys.put("layout/_lms_fragment_learning_activity_details_survey_details_0", R.layout._lms_fragment_learning_activity_details_survey_details);
      // Unlike the local numbers, this map has no order that matters. The survey-wizard and
      // surveys entries resolve the same whatever their order, because the lookups go by key.
      sKeys.put("layout/_lms_fragment_learning_activity_details_survey_wizard_0", R.layout._lms_fragment_learning_activity_details_survey_wizard);
      sKeys.put("layout/_lms_fragment_learning_activity_details_surveys_0", R.layout._lms_fragment_learning_activity_details_surveys);
      sKeys.put("layout/_lms_fragment_learning_activity_withdraw_form_0", R.layout._lms_fragment_learning_activity_withdraw_form);
      sKeys.put("layout/_lms_fragment_lms_home_0", R.layout._lms_fragment_lms_home);
      sKeys.put("layout/_lms_fragment_lms_login_0", R.layout._lms_fragment_lms_login);
      sKeys.put("layout/_lms_fragment_lms_main_0", R.layout._lms_fragment_lms_main);
      sKeys.put("layout/_lms_fragment_lms_my_dashboard_0", R.layout._lms_fragment_lms_my_dashboard);
      sKeys.put("layout/_lms_fragment_lms_my_learners_dashboard_0", R.layout._lms_fragment_lms_my_learners_dashboard);
      sKeys.put("layout/_lms_fragment_my_calendar_0", R.layout._lms_fragment_my_calendar);
      sKeys.put("layout/_lms_fragment_my_catalog_0", R.layout._lms_fragment_my_catalog);
      sKeys.put("layout/_lms_fragment_my_learners_0", R.layout._lms_fragment_my_learners);
      sKeys.put("layout/_lms_fragment_my_learners_calendar_0", R.layout._lms_fragment_my_learners_calendar);
      sKeys.put("layout/_lms_fragment_my_learners_catalog_0", R.layout._lms_fragment_my_learners_catalog);
      sKeys.put("layout/_lms_fragment_my_learners_requests_home_0", R.layout._lms_fragment_my_learners_requests_home);
      sKeys.put("layout/_lms_fragment_my_learning_activities_0", R.layout._lms_fragment_my_learning_activities);
      sKeys.put("layout/_lms_fragment_my_requests_0", R.layout._lms_fragment_my_requests);
      sKeys.put("layout/_lms_fragment_new_request_catalog_search_0", R.layout._lms_fragment_new_request_catalog_search);
      sKeys.put("layout/_lms_fragment_new_request_form_0", R.layout._lms_fragment_new_request_form);
      sKeys.put("layout/_lms_fragment_new_request_learners_list_0", R.layout._lms_fragment_new_request_learners_list);
      sKeys.put("layout/_lms_fragment_new_request_learners_search_0", R.layout._lms_fragment_new_request_learners_search);
      sKeys.put("layout/_lms_fragment_pending_action_card_0", R.layout._lms_fragment_pending_action_card);
      sKeys.put("layout/_lms_fragment_pending_actions_list_0", R.layout._lms_fragment_pending_actions_list);
      sKeys.put("layout/_lms_fragment_request_approval_action_consult_0", R.layout._lms_fragment_request_approval_action_consult);
      sKeys.put("layout/_lms_fragment_request_approval_action_forward_0", R.layout._lms_fragment_request_approval_action_forward);
      sKeys.put("layout/_lms_fragment_request_approval_action_reject_0", R.layout._lms_fragment_request_approval_action_reject);
      sKeys.put("layout/_lms_fragment_request_approval_details_0", R.layout._lms_fragment_request_approval_details);
      sKeys.put("layout/_lms_fragment_request_approval_details_information_0", R.layout._lms_fragment_request_approval_details_information);
      sKeys.put("layout/_lms_fragment_request_approvals_list_0", R.layout._lms_fragment_request_approvals_list);
      sKeys.put("layout/_lms_fragment_request_details_0", R.layout._lms_fragment_request_details);
      sKeys.put("layout/_lms_fragment_request_details_history_0", R.layout._lms_fragment_request_details_history);
      sKeys.put("layout/_lms_fragment_request_details_information_0", R.layout._lms_fragment_request_details_information);
      sKeys.put("layout/_lms_fragment_request_details_learners_0", R.layout._lms_fragment_request_details_learners);
      sKeys.put("layout/_lms_fragment_requests_home_0", R.layout._lms_fragment_requests_home);
      sKeys.put("layout/_lms_fragment_self_enrollment_0", R.layout._lms_fragment_self_enrollment);
      sKeys.put("layout/_lms_fragment_survey_happiness_meter_question_0", R.layout._lms_fragment_survey_happiness_meter_question);
      sKeys.put("layout/_lms_fragment_survey_multiple_selection_question_0", R.layout._lms_fragment_survey_multiple_selection_question);
      sKeys.put("layout/_lms_fragment_survey_priming_0", R.layout._lms_fragment_survey_priming);
      sKeys.put("layout/_lms_fragment_survey_rating_question_0", R.layout._lms_fragment_survey_rating_question);
      sKeys.put("layout/_lms_fragment_survey_satisfaction_question_0", R.layout._lms_fragment_survey_satisfaction_question);
      sKeys.put("layout/_lms_fragment_survey_single_selection_question_0", R.layout._lms_fragment_survey_single_selection_question);
      sKeys.put("layout/_lms_fragment_training_list_credits_0", R.layout._lms_fragment_training_list_credits);
      sKeys.put("layout/_lms_list_item_attachment_0", R.layout._lms_list_item_attachment);
      sKeys.put("layout/_lms_list_item_attendance_session_details_0", R.layout._lms_list_item_attendance_session_details);
      sKeys.put("layout/_lms_list_item_attendance_session_header_0", R.layout._lms_list_item_attendance_session_header);
      sKeys.put("layout/_lms_list_item_catalog_0", R.layout._lms_list_item_catalog);
      sKeys.put("layout/_lms_list_item_catalog_item_0", R.layout._lms_list_item_catalog_item);
      sKeys.put("layout/_lms_list_item_category_0", R.layout._lms_list_item_category);
      sKeys.put("layout/_lms_list_item_course_section_0", R.layout._lms_list_item_course_section);
      sKeys.put("layout/_lms_list_item_course_section_unit_0", R.layout._lms_list_item_course_section_unit);
      sKeys.put("layout/_lms_list_item_course_session_details_0", R.layout._lms_list_item_course_session_details);
      sKeys.put("layout/_lms_list_item_course_session_header_0", R.layout._lms_list_item_course_session_header);
      sKeys.put("layout/_lms_list_item_employee_0", R.layout._lms_list_item_employee);
      sKeys.put("layout/_lms_list_item_enrollment_learner_0", R.layout._lms_list_item_enrollment_learner);
      sKeys.put("layout/_lms_list_item_enrollment_learner_with_options_0", R.layout._lms_list_item_enrollment_learner_with_options);
      sKeys.put("layout/_lms_list_item_enrollment_learner_with_results_0", R.layout._lms_list_item_enrollment_learner_with_results);
      sKeys.put("layout/_lms_list_item_enrollment_learner_with_submission_results_0", R.layout._lms_list_item_enrollment_learner_with_submission_results);
      sKeys.put("layout/_lms_list_item_event_0", R.layout._lms_list_item_event);
      sKeys.put("layout/_lms_list_item_event_type_0", R.layout._lms_list_item_event_type);
      sKeys.put("layout/_lms_list_item_exam_0", R.layout._lms_list_item_exam);
      sKeys.put("layout/_lms_list_item_external_certificate_0", R.layout._lms_list_item_external_certificate);
      sKeys.put("layout/_lms_list_item_file_0", R.layout._lms_list_item_file);
      sKeys.put("layout/_lms_list_item_filter_group_0", R.layout._lms_list_item_filter_group);
      sKeys.put("layout/_lms_list_item_filter_option_0", R.layout._lms_list_item_filter_option);
      sKeys.put("layout/_lms_list_item_learner_0", R.layout._lms_list_item_learner);
      sKeys.put("layout/_lms_list_item_learning_activity_0", R.layout._lms_list_item_learning_activity);
      sKeys.put("layout/_lms_list_item_learning_activity_filter_group_0", R.layout._lms_list_item_learning_activity_filter_group);
      sKeys.put("layout/_lms_list_item_learning_activity_filter_option_0", R.layout._lms_list_item_learning_activity_filter_option);
      sKeys.put("layout/_lms_list_item_learning_activity_session_details_0", R.layout._lms_list_item_learning_activity_session_details);
      sKeys.put("layout/_lms_list_item_learning_activity_session_header_0", R.layout._lms_list_item_learning_activity_session_header);
      sKeys.put("layout/_lms_list_item_learning_activity_status_0", R.layout._lms_list_item_learning_activity_status);
      sKeys.put("layout/_lms_list_item_learning_activity_with_credits_0", R.layout._lms_list_item_learning_activity_with_credits);
      sKeys.put("layout/_lms_list_item_lookup_0", R.layout._lms_list_item_lookup);
      sKeys.put("layout/_lms_list_item_lookup_entity_0", R.layout._lms_list_item_lookup_entity);
      sKeys.put("layout/_lms_list_item_lookup_entity_picker_view_0", R.layout._lms_list_item_lookup_entity_picker_view);
      sKeys.put("layout/_lms_list_item_menu_option_0", R.layout._lms_list_item_menu_option);
      sKeys.put("layout/_lms_list_item_point_0", R.layout._lms_list_item_point);
      sKeys.put("layout/_lms_list_item_program_course_0", R.layout._lms_list_item_program_course);
      sKeys.put("layout/_lms_list_item_request_0", R.layout._lms_list_item_request);
      sKeys.put("layout/_lms_list_item_request_approval_0", R.layout._lms_list_item_request_approval);
      sKeys.put("layout/_lms_list_item_request_history_item_date_0", R.layout._lms_list_item_request_history_item_date);
      sKeys.put("layout/_lms_list_item_request_history_item_details_0", R.layout._lms_list_item_request_history_item_details);
      sKeys.put("layout/_lms_list_item_request_learner_0", R.layout._lms_list_item_request_learner);
      sKeys.put("layout/_lms_list_item_request_type_0", R.layout._lms_list_item_request_type);
      sKeys.put("layout/_lms_list_item_scorm_0", R.layout._lms_list_item_scorm);
      sKeys.put("layout/_lms_list_item_survey_0", R.layout._lms_list_item_survey);
      sKeys.put("layout/_lms_list_item_team_member_0", R.layout._lms_list_item_team_member);
      sKeys.put("layout/_lms_list_item_training_provider_0", R.layout._lms_list_item_training_provider);
      sKeys.put("layout/_lms_view_catalog_filter_0", R.layout._lms_view_catalog_filter);
      sKeys.put("layout/_lms_view_display_field_0", R.layout._lms_view_display_field);
      sKeys.put("layout/_lms_view_hours_and_points_field_0", R.layout._lms_view_hours_and_points_field);
      sKeys.put("layout/_lms_view_learning_activities_filter_0", R.layout._lms_view_learning_activities_filter);
      sKeys.put("layout/_lms_view_learning_activity_header_0", R.layout._lms_view_learning_activity_header);
      sKeys.put("layout/_lms_view_learning_summary_0", R.layout._lms_view_learning_summary);
      // The last of the 142 entries. Together with the entries above, every layout in
      // INTERNAL_LAYOUT_ID_LOOKUP has a tag key here, and no key is repeated.
      sKeys.put("layout/_lms_view_lookup_picker_0", R.layout._lms_view_lookup_picker);
    }

    /**
     * A private constructor prevents instances. The class is only a holder for the static map, and
     * other code reaches the map only through getLayoutId.
     */
    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds the names of the binding variables, keyed by their numeric ids, for convertBrIdToString.
   * The keys run from 0 to 38 without gaps, so every id in that range has a name and every id
   * outside it has none.
   */
  public static class InnerBrLookup {
    /**
     * A capacity of 39 matches the 39 puts, keys 0 to 38.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Id 0 maps to "_all", the only name that begins with an underscore. The remaining names
      // follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "catalog");
      sKeys.put(2, "catalogItem");
      sKeys.put(3, "context");
      sKeys.put(4, "date");
      sKeys.put(5, "employee");
      sKeys.put(6, "entity");
      sKeys.put(7, "event");
      sKeys.put(8, "exam");
      sKeys.put(9, "examDetails");
      sKeys.put(10, "fragment");
      // Ids 11 to 13 are the three "hide" flags. Each has its own id, so a lookup returns exactly
      // one of these names.
      sKeys.put(11, "hideCourseButton");
      sKeys.put(12, "hideIfEmpty");
      sKeys.put(13, "hideSubmitButton");
      sKeys.put(14, "historyItem");
      sKeys.put(15, "label");
      sKeys.put(16, "learner");
      sKeys.put(17, "learnerProfileDetails");
      sKeys.put(18, "learningActivity");
      sKeys.put(19, "learningSummary");
      sKeys.put(20, "lookup");
      sKeys.put(21, "option");
      sKeys.put(22, "overview");
      sKeys.put(23, "pendingAction");
      sKeys.put(24, "point");
      sKeys.put(25, "programCourse");
      sKeys.put(26, "question");
      sKeys.put(27, "request");
      sKeys.put(28, "requestType");
      sKeys.put(29, "scormDetails");
      sKeys.put(30, "session");
      sKeys.put(31, "survey");
      sKeys.put(32, "surveyDetails");
      sKeys.put(33, "teamMember");
      sKeys.put(34, "trainingProvider");
      sKeys.put(35, "unit");
      sKeys.put(36, "value");
      sKeys.put(37, "view");
      // Id 38, "viewModel", is the last entry. Looking up 39 or any higher id returns null.
      sKeys.put(38, "viewModel");
    }

    /**
     * A private constructor keeps this holder from being created. Only the static table is used.
     */
    private InnerBrLookup() {}
  }
}
