/*
 * Declares the Retrofit endpoints for a learner's learning activities: listing them and their
 * years, loading one activity's header, overview, summary, course content, unit progress, exams,
 * surveys and certificates, and writing back unit status, withdrawals, exam results and survey
 * answers. Each method is a suspend call whose relative path resolves against the base URL of the
 * Retrofit instance that builds this interface. Each method returns a raw Response, so an HTTP
 * error status arrives as an unsuccessful Response rather than an exception, and callers must
 * check it before reading the wrapped body.
 */
package com.zaltato.lmslib.api.services

import com.zaltato.lmslib.data.models.ApiBooleanResponse
import com.zaltato.lmslib.data.models.ApiListResponse
import com.zaltato.lmslib.data.models.ApiResponse
import com.zaltato.lmslib.data.models.ApiStringResponse
import com.zaltato.lmslib.data.models.CompletionCertificate
import com.zaltato.lmslib.data.models.CourseContent
import com.zaltato.lmslib.data.models.Exam
import com.zaltato.lmslib.data.models.ExamDetails
import com.zaltato.lmslib.data.models.ExamDetailsForLearner
import com.zaltato.lmslib.data.models.LearningActivitiesInitializationData
import com.zaltato.lmslib.data.models.LearningActivity
import com.zaltato.lmslib.data.models.LearningActivityOverview
import com.zaltato.lmslib.data.models.LearningActivitySummary
import com.zaltato.lmslib.data.models.LearningActivityYear
import com.zaltato.lmslib.data.models.SCORMDetails
import com.zaltato.lmslib.data.models.Survey
import com.zaltato.lmslib.data.models.SurveyDetails
import com.zaltato.lmslib.data.models.requests.ExamDetailsForLearnerRequest
import com.zaltato.lmslib.data.models.requests.ExamDetailsRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityCourseContentRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsCertificateRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsExamListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsOverviewRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSCORMsRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityDetailsSurveyListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityHeaderRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityListRequest
import com.zaltato.lmslib.data.models.requests.LearningActivitySummaryRequest
import com.zaltato.lmslib.data.models.requests.LearningActivityWithdrawRequest
import com.zaltato.lmslib.data.models.requests.UpdateUnitStatusRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface LearningActivitiesApi {

    /**
     * The request model is serialized as the body by the converter that the Retrofit instance
     * registers, and the list comes back inside an ApiListResponse wrapper.
     */
    @POST("LearnerLearningActivity/LearnerLearningActivities")
    suspend fun getLearningActivities(
        @Body learningActivityListRequest: LearningActivityListRequest
    ): Response<ApiListResponse<LearningActivity>>


    /**
     * Both values travel as query parameters on a GET, so this call sends no body.
     */
    @GET("LearnerLearningActivity/LearnerLearningActivitiesYears")
    suspend fun getLearningActivityYears(
        @Query("learnerUserId") learnerUserId: Int,
        @Query("requestSource") requestSource: Int
    ): Response<ApiListResponse<LearningActivityYear>>


    /**
     * A POST with no parameters, so nothing is sent in the request body.
     */
    @POST("LearnerLearningActivity/LearningActivityInitializeData")
    suspend fun getLearningActivitiesInitializationData(): Response<ApiResponse<LearningActivitiesInitializationData>>


    /**
     * Returns the same LearningActivity model as the list call, but as a single item in an
     * ApiResponse.
     */
    @POST("LearnerLearningActivity/LearningActivityDetailsHeader")
    suspend fun getLearningActivityHeader(
        @Body learningActivityHeaderRequest: LearningActivityHeaderRequest
    ): Response<ApiResponse<LearningActivity>>


    @POST("SelfPacedCourse/CourseContentsFullPreviewGet")
    suspend fun getLearningActivityCourseContent(
        @Body learningActivityCourseContentRequest: LearningActivityCourseContentRequest
    ): Response<ApiResponse<CourseContent>>


    /**
     * This is the only PUT in this interface, and the outcome is reported as a boolean wrapper
     * rather than as the updated content.
     */
    @PUT("SelfPacedCourse/UpdateUnitStatus")
    suspend fun updateCourseContentUnitStatus(
        @Body updateUnitStatusRequest: UpdateUnitStatusRequest
    ): Response<ApiBooleanResponse>


    /**
     * The path fetches the progress of all units for one learning activity, and the results are
     * typed as SCORMDetails.
     */
    @POST("SelfPacedCourse/GetAllUnitsProgressBylearningActivityID")
    suspend fun getSCORMs(
        @Body scormsRequest: LearningActivityDetailsSCORMsRequest
    ): Response<ApiListResponse<SCORMDetails>>


    /**
     * The result of the withdrawal comes back as an ApiStringResponse rather than as a model.
     */
    @POST("LearningActivityEnrollments/LearnerRequestWithdraw")
    suspend fun withdraw(
        @Body learningActivityWithdrawRequest: LearningActivityWithdrawRequest
    ): Response<ApiStringResponse>


    @POST("LearnerLearningActivity/LearnerLearningActivitySummary")
    suspend fun getLearningActivitySummary(
        @Body learningActivitySummaryRequest: LearningActivitySummaryRequest
    ): Response<ApiResponse<LearningActivitySummary>>


    @POST("LearnerLearningActivity/LearningActivityDetailsOverview")
    suspend fun getLearningActivityOverview(
        @Body learningActivityDetailsOverviewRequest: LearningActivityDetailsOverviewRequest
    ): Response<ApiResponse<LearningActivityOverview>>


    @POST("Exam/GetExamGrid")
    suspend fun getLearningActivityExams(
        @Body examListRequest: LearningActivityDetailsExamListRequest
    ): Response<ApiListResponse<Exam>>


    @POST("Survey/GetSurveyGrid")
    suspend fun getLearningActivitySurveys(
        @Body surveyListRequest: LearningActivityDetailsSurveyListRequest
    ): Response<ApiListResponse<Survey>>


    /**
     * Unlike the exam and survey grids, certificates come back as one CompletionCertificate in an
     * ApiResponse, not as a list.
     */
    @POST("LearnersCoursesCompletion/UserCompletionCertificates")
    suspend fun getCertificates(
        @Body certificateRequest: LearningActivityDetailsCertificateRequest
    ): Response<ApiResponse<CompletionCertificate>>


    /**
     * The key is sent as a query value, which Retrofit URL-encodes, and the token is returned as a
     * string.
     */
    @GET("ContentObjects/GetAMSContentObjectToken")
    suspend fun getAzureMediaServicesContentObjectToken(
        @Query("contentPolicyKeyId") contentPolicyKeyId: String
    ): Response<ApiStringResponse>


    @POST("Exam/GetExamDetails")
    suspend fun getExamDetails(@Body examDetailsRequest: ExamDetailsRequest): Response<ApiResponse<ExamDetails>>


    @POST("Exam/GetExamForLearner")
    suspend fun getExamDetailsForLearner(@Body examDetailsForLearnerRequest: ExamDetailsForLearnerRequest): Response<ApiResponse<ExamDetailsForLearner>>

    /**
     * Takes the same model type that getExamDetailsForLearner returns, so a fetched exam can be
     * filled in and posted back, and the response carries that type again.
     */
    @POST("Exam/SaveExamResult")
    suspend fun saveExam(@Body examDetailsForLearner: ExamDetailsForLearner): Response<ApiResponse<ExamDetailsForLearner>>


    @GET("Survey/GetSurveyForLearner")
    suspend fun getSurveyDetails(@Query("surveyId") surveyId: Int): Response<ApiResponse<SurveyDetails>>


    /**
     * Takes the SurveyDetails type that getSurveyDetails returns, but reports only a boolean
     * result.
     */
    @POST("Survey/SaveLearnerSurvey")
    suspend fun saveSurvey(@Body surveyDetails: SurveyDetails): Response<ApiBooleanResponse>

}
