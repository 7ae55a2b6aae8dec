/*
 * Declares the Retrofit contract for the app's backend. Each abstract method binds one HTTP path
 * to a request body type and a response type, and Retrofit builds the implementation at runtime.
 * Most methods take a header map, whose entries are copied one by one onto the request, and a body
 * serialised by whatever converter the Retrofit instance was built with. A few methods send no
 * headers, take their whole address through @Url, or upload multipart form parts. Relative paths
 * resolve against the base URL, paths with a leading slash resolve against the host root, and one
 * path is absolute.
 */
package com.app.adharmoney.Retrofit;

import com.app.adharmoney.Dto.Request.AepsBalReq;
import com.app.adharmoney.Dto.Request.AepsNR_BalReq;
import com.app.adharmoney.Dto.Request.BankListReq;
import com.app.adharmoney.Dto.Request.BillFetchReq;
import com.app.adharmoney.Dto.Request.GetAddCartReq;
import com.app.adharmoney.Dto.Request.GetAddressReq;
import com.app.adharmoney.Dto.Request.GetCartReq;
import com.app.adharmoney.Dto.Request.GetCertificateReq;
import com.app.adharmoney.Dto.Request.GetProductDetail_Req;
import com.app.adharmoney.Dto.Request.GetProductReq;
import com.app.adharmoney.Dto.Request.GetQuantityReq;
import com.app.adharmoney.Dto.Request.OtpRequest;
import com.app.adharmoney.Dto.Request.PayementReq2;
import com.app.adharmoney.Dto.Request.Paymentgateway_req;
import com.app.adharmoney.Dto.Request.RefundPayment_dto;
import com.app.adharmoney.Dto.Request.RefundPaymentotp_dto;
import com.app.adharmoney.Dto.Request.SenderEkyc_dto;
import com.app.adharmoney.Dto.Request.UserOnboardingReq;
import com.app.adharmoney.Dto.Request.VerifyOtpReq;
import com.app.adharmoney.Dto.Request.addbeneficiary_dto;
import com.app.adharmoney.Dto.Request.addexpressbeneficiary_dto;
import com.app.adharmoney.Dto.Request.aeps_ledger_req;
import com.app.adharmoney.Dto.Request.aeps_transaction_req;
import com.app.adharmoney.Dto.Request.aepsbc_req_dto;
import com.app.adharmoney.Dto.Request.affiliate_req;
import com.app.adharmoney.Dto.Request.bal_enquiry_req;
import com.app.adharmoney.Dto.Request.bank_req;
import com.app.adharmoney.Dto.Request.bbps_billPay_dto;
import com.app.adharmoney.Dto.Request.bc_otp_dto;
import com.app.adharmoney.Dto.Request.bc_register_instant;
import com.app.adharmoney.Dto.Request.bcreg_req_dto;
import com.app.adharmoney.Dto.Request.bill_fetch_req;
import com.app.adharmoney.Dto.Request.bill_payment_req;
import com.app.adharmoney.Dto.Request.cash_withdraw_req;
import com.app.adharmoney.Dto.Request.ccavenue_request;
import com.app.adharmoney.Dto.Request.daybook_req;
import com.app.adharmoney.Dto.Request.delete_benef_dto;
import com.app.adharmoney.Dto.Request.downloadreceipt_dto;
import com.app.adharmoney.Dto.Request.electricity_billPay_req;
import com.app.adharmoney.Dto.Request.express_list_dto;
import com.app.adharmoney.Dto.Request.expresspaymenttransfer_dto;
import com.app.adharmoney.Dto.Request.fastag_billPay_req;
import com.app.adharmoney.Dto.Request.fastag_req;
import com.app.adharmoney.Dto.Request.gas_billPay_req;
import com.app.adharmoney.Dto.Request.getBillPayment_req_dto;
import com.app.adharmoney.Dto.Request.getStates_req_dto;
import com.app.adharmoney.Dto.Request.get_InstantBcStatus_req;
import com.app.adharmoney.Dto.Request.get_Verif_otp_req;
import com.app.adharmoney.Dto.Request.get_aepsdetails_dto;
import com.app.adharmoney.Dto.Request.get_dmtslabmarginlist_dto;
import com.app.adharmoney.Dto.Request.get_dthconn_dto;
import com.app.adharmoney.Dto.Request.get_dthplan_dto;
import com.app.adharmoney.Dto.Request.get_emailVerif_otp_req;
import com.app.adharmoney.Dto.Request.get_infodth_dto;
import com.app.adharmoney.Dto.Request.get_mail_otp_req;
import com.app.adharmoney.Dto.Request.get_mobileVerif_otp_req;
import com.app.adharmoney.Dto.Request.get_offer_dto;
import com.app.adharmoney.Dto.Request.get_opreq;
import com.app.adharmoney.Dto.Request.get_paniddetails_dto;
import com.app.adharmoney.Dto.Request.get_payoutSlabmarginlist_dto;
import com.app.adharmoney.Dto.Request.get_plan_dto;
import com.app.adharmoney.Dto.Request.get_profitreport_dto;
import com.app.adharmoney.Dto.Request.get_refreshdto;
import com.app.adharmoney.Dto.Request.get_upi_req;
import com.app.adharmoney.Dto.Request.get_utype_dto;
import com.app.adharmoney.Dto.Request.getaddcallme_dto;
import com.app.adharmoney.Dto.Request.getadddispute_dto;
import com.app.adharmoney.Dto.Request.getaddreq_dto;
import com.app.adharmoney.Dto.Request.getaddslab_dto;
import com.app.adharmoney.Dto.Request.getadduser_dto;
import com.app.adharmoney.Dto.Request.getbal_dto;
import com.app.adharmoney.Dto.Request.getbanklist_dto;
import com.app.adharmoney.Dto.Request.getchildledgerrep_dto;
import com.app.adharmoney.Dto.Request.getchildlist_dto;
import com.app.adharmoney.Dto.Request.getchildrecrep_dto;
import com.app.adharmoney.Dto.Request.getdeletebank_dto;
import com.app.adharmoney.Dto.Request.getdenommarginlist_dto;
import com.app.adharmoney.Dto.Request.getdisputelist_dto;
import com.app.adharmoney.Dto.Request.getdistrict_req_dto;
import com.app.adharmoney.Dto.Request.getelectricity_dto;
import com.app.adharmoney.Dto.Request.getforgetpass_dto;
import com.app.adharmoney.Dto.Request.getforgetpassotp_dto;
import com.app.adharmoney.Dto.Request.getfundrcvhistory_dto;
import com.app.adharmoney.Dto.Request.getfundtransfer_dto;
import com.app.adharmoney.Dto.Request.getfundtransferhistory_dto;
import com.app.adharmoney.Dto.Request.getledgerrep_dto;
import com.app.adharmoney.Dto.Request.getlocationpin_dto;
import com.app.adharmoney.Dto.Request.getmarginrate_dto;
import com.app.adharmoney.Dto.Request.getmobilerecharge_dto;
import com.app.adharmoney.Dto.Request.getmoboperator_dto;
import com.app.adharmoney.Dto.Request.getnotification_dto;
import com.app.adharmoney.Dto.Request.getpaymentreq_dto;
import com.app.adharmoney.Dto.Request.getprofiledet_dto;
import com.app.adharmoney.Dto.Request.getrcvpaymentreq_dto;
import com.app.adharmoney.Dto.Request.getrechargereport_dto;
import com.app.adharmoney.Dto.Request.getslablist_dto;
import com.app.adharmoney.Dto.Request.getslabmarginlist_dto;
import com.app.adharmoney.Dto.Request.getupdate_denom_slabmargin_dto;
import com.app.adharmoney.Dto.Request.getupdatebank_dto;
import com.app.adharmoney.Dto.Request.getupdatechildprofile_dto;
import com.app.adharmoney.Dto.Request.getupdatemob_dto;
import com.app.adharmoney.Dto.Request.getupdatemobotp_dto;
import com.app.adharmoney.Dto.Request.getupdatepass_dto;
import com.app.adharmoney.Dto.Request.getupdateprofile_dto;
import com.app.adharmoney.Dto.Request.getupdateshopdto;
import com.app.adharmoney.Dto.Request.getupdateslab_dto;
import com.app.adharmoney.Dto.Request.getupdateslabmarginPayout_dto;
import com.app.adharmoney.Dto.Request.getupdateslabmargin_dto;
import com.app.adharmoney.Dto.Request.getupdateslabmargindmt_dto;
import com.app.adharmoney.Dto.Request.getupdateslabstatus_dto;
import com.app.adharmoney.Dto.Request.getupdateuserstatus_dto;
import com.app.adharmoney.Dto.Request.getupitoken_dto;
import com.app.adharmoney.Dto.Request.getuploadkyc_dto;
import com.app.adharmoney.Dto.Request.getuserpassword_dto;
import com.app.adharmoney.Dto.Request.ifsc_req;
import com.app.adharmoney.Dto.Request.insurance_billPay_req;
import com.app.adharmoney.Dto.Request.kycBank_req;
import com.app.adharmoney.Dto.Request.kycShop_req;
import com.app.adharmoney.Dto.Request.kyc_status_req;
import com.app.adharmoney.Dto.Request.kycaadharCard_req;
import com.app.adharmoney.Dto.Request.kycpanCard_req;
import com.app.adharmoney.Dto.Request.loan_billPay_req;
import com.app.adharmoney.Dto.Request.login_dto;
import com.app.adharmoney.Dto.Request.loginotp_dto;
import com.app.adharmoney.Dto.Request.order_detailreq_dto;
import com.app.adharmoney.Dto.Request.panActivation_req;
import com.app.adharmoney.Dto.Request.panCard_req;
import com.app.adharmoney.Dto.Request.payForId_dto;
import com.app.adharmoney.Dto.Request.paymenttransfer_dto;
import com.app.adharmoney.Dto.Request.payout_AccountDetails_req_dto;
import com.app.adharmoney.Dto.Request.payout_dto;
import com.app.adharmoney.Dto.Request.performer_request;
import com.app.adharmoney.Dto.Request.pg_request;
import com.app.adharmoney.Dto.Request.pin_forgot_dto;
import com.app.adharmoney.Dto.Request.pin_otp_dto;
import com.app.adharmoney.Dto.Request.placeorder_req_dto;
import com.app.adharmoney.Dto.Request.postpaid_billPay_req;
import com.app.adharmoney.Dto.Request.postpaidbill_fetch_req;
import com.app.adharmoney.Dto.Request.product_req_dto;
import com.app.adharmoney.Dto.Request.registration_dto;
import com.app.adharmoney.Dto.Request.remitterDetails_dto;
import com.app.adharmoney.Dto.Request.remitter_otp_dto;
import com.app.adharmoney.Dto.Request.sender_otp_dto;
import com.app.adharmoney.Dto.Request.signup_dto;
import com.app.adharmoney.Dto.Request.status_req;
import com.app.adharmoney.Dto.Request.status_req_cw;
import com.app.adharmoney.Dto.Request.summary_pre_req;
import com.app.adharmoney.Dto.Request.summary_req;
import com.app.adharmoney.Dto.Request.transactionhistory_dto;
import com.app.adharmoney.Dto.Request.updateLimit_dto;
import com.app.adharmoney.Dto.Request.updateStatus_req_dto;
import com.app.adharmoney.Dto.Request.upi_payout_dto;
import com.app.adharmoney.Dto.Request.upi_verifypayout_dto;
import com.app.adharmoney.Dto.Request.validate_aadhar_req;
import com.app.adharmoney.Dto.Request.validate_aadharotp_req;
import com.app.adharmoney.Dto.Request.verbeneficiary_otp_dto;
import com.app.adharmoney.Dto.Request.verifybeneficiary_dto;
import com.app.adharmoney.Dto.Request.wallet_transfer_Request;
import com.app.adharmoney.Dto.Response.AePSNR_Response;
import com.app.adharmoney.Dto.Response.AepsResponse;
import com.app.adharmoney.Dto.Response.AepsbcResDto;
import com.app.adharmoney.Dto.Response.BankListRes;
import com.app.adharmoney.Dto.Response.BillFetch_res;
import com.app.adharmoney.Dto.Response.BillPaymentOperatorRes;
import com.app.adharmoney.Dto.Response.GetAddCartRes;
import com.app.adharmoney.Dto.Response.GetAddressRes;
import com.app.adharmoney.Dto.Response.GetCartRes;
import com.app.adharmoney.Dto.Response.GetCertificateRes;
import com.app.adharmoney.Dto.Response.GetOrderRes;
import com.app.adharmoney.Dto.Response.GetOrderdetailRes;
import com.app.adharmoney.Dto.Response.GetPinDetailRes;
import com.app.adharmoney.Dto.Response.GetProductDetailRes;
import com.app.adharmoney.Dto.Response.GetProductRes;
import com.app.adharmoney.Dto.Response.GetUpiRes;
import com.app.adharmoney.Dto.Response.Getbanklistres;
import com.app.adharmoney.Dto.Response.InstantBcStatus_res;
import com.app.adharmoney.Dto.Response.LocationPin_res;
import com.app.adharmoney.Dto.Response.OtpResponse;
import com.app.adharmoney.Dto.Response.SendFingerReq;
import com.app.adharmoney.Dto.Response.SummaryBankRes;
import com.app.adharmoney.Dto.Response.SummaryPreRes;
import com.app.adharmoney.Dto.Response.TokenResponse;
import com.app.adharmoney.Dto.Response.UserOnboardingRes;
import com.app.adharmoney.Dto.Response.VerifyBankAccount_res;
import com.app.adharmoney.Dto.Response.account_payout_res;
import com.app.adharmoney.Dto.Response.add_benefres_dto;
import com.app.adharmoney.Dto.Response.adlist_res;
import com.app.adharmoney.Dto.Response.aeps_ledger_res;
import com.app.adharmoney.Dto.Response.aeps_transaction_res;
import com.app.adharmoney.Dto.Response.affiliate_res_dto;
import com.app.adharmoney.Dto.Response.balenquiryRes;
import com.app.adharmoney.Dto.Response.bank_res;
import com.app.adharmoney.Dto.Response.bc_otp_res;
import com.app.adharmoney.Dto.Response.bc_regInstant_res;
import com.app.adharmoney.Dto.Response.bcreg_res_dto;
import com.app.adharmoney.Dto.Response.billPayment_res;
import com.app.adharmoney.Dto.Response.ccavenue_res;
import com.app.adharmoney.Dto.Response.daybook_res;
import com.app.adharmoney.Dto.Response.delete_benefres_dto;
import com.app.adharmoney.Dto.Response.dthinfo_res;
import com.app.adharmoney.Dto.Response.express_detailsres_dto;
import com.app.adharmoney.Dto.Response.getStates_res_dto;
import com.app.adharmoney.Dto.Response.get_billFetch_res;
import com.app.adharmoney.Dto.Response.get_denomupdateslabmarginres_dto;
import com.app.adharmoney.Dto.Response.get_dmtslabmarginlistres_dto;
import com.app.adharmoney.Dto.Response.get_dthconn_res_dto;
import com.app.adharmoney.Dto.Response.get_dthplan_res_dto;
import com.app.adharmoney.Dto.Response.get_mobile_verify_res;
import com.app.adharmoney.Dto.Response.get_otp_verify_res;
import com.app.adharmoney.Dto.Response.get_payout_marginlistres_dto;
import com.app.adharmoney.Dto.Response.get_plan_res_dto;
import com.app.adharmoney.Dto.Response.get_planid_res;
import com.app.adharmoney.Dto.Response.get_profitreportres_dto;
import com.app.adharmoney.Dto.Response.get_refresh_res;
import com.app.adharmoney.Dto.Response.get_resaepsDetails;
import com.app.adharmoney.Dto.Response.get_utype_res_dto;
import com.app.adharmoney.Dto.Response.getaddcallmeres_dto;
import com.app.adharmoney.Dto.Response.getadddisputeres_dto;
import com.app.adharmoney.Dto.Response.getaddreqres_dto;
import com.app.adharmoney.Dto.Response.getaddslabres_dto;
import com.app.adharmoney.Dto.Response.getadduserres_dto;
import com.app.adharmoney.Dto.Response.getbaldemo_dto;
import com.app.adharmoney.Dto.Response.getbalres_dto;
import com.app.adharmoney.Dto.Response.getchildledgerrepres_dto;
import com.app.adharmoney.Dto.Response.getchildlistres_dto;
import com.app.adharmoney.Dto.Response.getchildrecrepres_dto;
import com.app.adharmoney.Dto.Response.getdenommarginlistres_dto;
import com.app.adharmoney.Dto.Response.getdisputelistres_dto;
import com.app.adharmoney.Dto.Response.getdistrict_res_dto;
import com.app.adharmoney.Dto.Response.getelectricityrechargeres_dto;
import com.app.adharmoney.Dto.Response.getforgetpassotpres_dto;
import com.app.adharmoney.Dto.Response.getforgetpassres_dto;
import com.app.adharmoney.Dto.Response.getforgetpin_res;
import com.app.adharmoney.Dto.Response.getforgetpin_res_dto;
import com.app.adharmoney.Dto.Response.getfundrcvhistoryres_dto;
import com.app.adharmoney.Dto.Response.getfundtransferhistoryres_dto;
import com.app.adharmoney.Dto.Response.getfundtransferres_dto;
import com.app.adharmoney.Dto.Response.getledgerrepres_dto;
import com.app.adharmoney.Dto.Response.getmarginrateres_dto;
import com.app.adharmoney.Dto.Response.getmobilerechargeres_dto;
import com.app.adharmoney.Dto.Response.getmoboperatorres_dto;
import com.app.adharmoney.Dto.Response.getnotificationres_dto;
import com.app.adharmoney.Dto.Response.getpaymentreqres_dto;
import com.app.adharmoney.Dto.Response.getpayoutres_dto;
import com.app.adharmoney.Dto.Response.getprofiledetres_dto;
import com.app.adharmoney.Dto.Response.getrcvpaymentreqres_dto;
import com.app.adharmoney.Dto.Response.getrechargereportres_dto;
import com.app.adharmoney.Dto.Response.getslablistres_dto;
import com.app.adharmoney.Dto.Response.getslabmarginlistres_dto;
import com.app.adharmoney.Dto.Response.getupdateLimitres_dto;
import com.app.adharmoney.Dto.Response.getupdatebankres_dto;
import com.app.adharmoney.Dto.Response.getupdatechildprofileres_dto;
import com.app.adharmoney.Dto.Response.getupdatemobotpres_dto;
import com.app.adharmoney.Dto.Response.getupdatemobres_dto;
import com.app.adharmoney.Dto.Response.getupdatepassres_dto;
import com.app.adharmoney.Dto.Response.getupdateprofileres_dto;
import com.app.adharmoney.Dto.Response.getupdateshopres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabmarginres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabmarginres_payout_dto;
import com.app.adharmoney.Dto.Response.getupdateslabmarginresdmt_dto;
import com.app.adharmoney.Dto.Response.getupdateslabres_dto;
import com.app.adharmoney.Dto.Response.getupdateslabstatusres_dto;
import com.app.adharmoney.Dto.Response.getupdateuserstatusres_dto;
import com.app.adharmoney.Dto.Response.getuploadkycres_dto;
import com.app.adharmoney.Dto.Response.getuserpasswordres_dto;
import com.app.adharmoney.Dto.Response.ifsc_res;
import com.app.adharmoney.Dto.Response.kyc_pan_res;
import com.app.adharmoney.Dto.Response.kyc_status_res;
import com.app.adharmoney.Dto.Response.loginres_dto;
import com.app.adharmoney.Dto.Response.offer_res;
import com.app.adharmoney.Dto.Response.panres_dto;
import com.app.adharmoney.Dto.Response.payForIdres_dto;
import com.app.adharmoney.Dto.Response.paymnet_transferres_dto;
import com.app.adharmoney.Dto.Response.performer_res;
import com.app.adharmoney.Dto.Response.pg_res;
import com.app.adharmoney.Dto.Response.productlist_res;
import com.app.adharmoney.Dto.Response.refundotp_res_dto;
import com.app.adharmoney.Dto.Response.remitterOtpres_dto;
import com.app.adharmoney.Dto.Response.remitter_detailsres_dto;
import com.app.adharmoney.Dto.Response.remitter_regres_dto;
import com.app.adharmoney.Dto.Response.sender_ekyc_res_dto;
import com.app.adharmoney.Dto.Response.signupres_dto;
import com.app.adharmoney.Dto.Response.statecity_dto;
import com.app.adharmoney.Dto.Response.statusRes;
import com.app.adharmoney.Dto.Response.transaction_historyres_dto;
import com.app.adharmoney.Dto.Response.updatestatus_res_dto;
import com.app.adharmoney.Dto.Response.upi_payout_res;
import com.app.adharmoney.Dto.Response.upi_verifypayout_res;
import com.app.adharmoney.Dto.Response.upires_dto;
import com.app.adharmoney.Dto.Response.upitokenres_dto;
import com.app.adharmoney.Dto.Response.validate_aadhar_res;
import com.app.adharmoney.Dto.Response.validate_aadharotp_res;
import com.app.adharmoney.Dto.Response.verify_benef_otp_res_dto;
import com.app.adharmoney.Dto.Response.verify_benefres_dto;
import com.app.adharmoney.Dto.Response.wallet_transfer_Response;
import com.app.adharmoney.fragment.getcallme_dto;
import com.app.adharmoney.fragment.getcallmeres_dto;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Instances come from Retrofit.create, so no method here has a body; to add an endpoint, add an
 * annotated method whose body and response types the configured converter can handle. Each call
 * returns a Call that can be run only once, either with execute on a worker thread or with
 * enqueue; use clone to retry. The names getresupi, getresfundtransfer and getresGasBill are each
 * overloaded, and Java picks the overload from the argument types, so passing a different DTO
 * sends the request to a different path.
 */
public interface GetDataService {
    @POST
    Call<loginres_dto> getreslogin(@Url String url, @Body login_dto body);
    @POST
    Call<loginres_dto> getresloginotp(@Url String url, @Body loginotp_dto body);
    @POST
    Call<upires_dto> getresupi(@HeaderMap Map<String, String> headers,@Url String url);
    @POST("UserOnboarding")
    Call<UserOnboardingRes> getUnboard(@HeaderMap HashMap<String,String> header, @Body UserOnboardingReq body);
    /**
     * The result is parsed into GetCertificateRes, the same type that getReceipt uses for dmt
     * receipts, so one handler can read both downloads.
     */
    @POST("DownloadCertificate")
    Call<GetCertificateRes> getBCCertificate(@HeaderMap Map<String, String> headers, @Body GetCertificateReq body);
    /**
     * This method and BalanceInquiry, MiniStatement, CashDeposit and CashWithdrawal all send an
     * AepsBalReq and read an AepsResponse. The path alone picks the operation, so one request
     * object layout and one response handler serve all five.
     */
    @POST("AadhaarPay")
    Call<AepsResponse> aadhaarPay(@HeaderMap HashMap<String,String> header, @Body AepsBalReq body);

    /**
     * The path has no leading slash, so it is appended to the base URL's path. It is separate from
     * matm/BalanceInquiry further down, which uses bal_enquiry_req and balenquiryRes.
     */
    @POST("BalanceInquiry")
    Call<AepsResponse> getAepsBal(@HeaderMap HashMap<String,String> header, @Body AepsBalReq body);
    /**
     * Unlike the AepsBalReq group around it, Twofa has its own request type AepsNR_BalReq and
     * response type AePSNR_Response, so changes to AepsBalReq do not reach it.
     */
    @POST("Twofa")
    Call<AePSNR_Response> getAepsNRBal(@HeaderMap HashMap<String,String> header, @Body AepsNR_BalReq body);
    /**
     * Same body and result types as BalanceInquiry. Only the path string differs, so a typo in it
     * would send a valid-looking body to another operation.
     */
    @POST("MiniStatement")
    Call<AepsResponse> getMiniStatement(@HeaderMap HashMap<String,String> header, @Body AepsBalReq body);
    /**
     * Another member of the AepsBalReq and AepsResponse group; the caller fills the same request
     * type it uses for a balance inquiry.
     */
    @POST("CashDeposit")
    Call<AepsResponse> cashDeposit(@HeaderMap HashMap<String,String> header, @Body AepsBalReq body);
    /**
     * Part of the AepsBalReq group. It differs from matm/CashWithdrawal, which takes
     * cash_withdraw_req and returns balenquiryRes.
     */
    @POST("CashWithdrawal")
    Call<AepsResponse> cashWithdraw(@HeaderMap HashMap<String,String> header, @Body AepsBalReq body);
    /**
     * The body type SendFingerReq is imported from the Response package but is sent here as a
     * request. The result is parsed into OtpResponse, the same class that sendOtp and verifyOtp
     * return.
     */
    @POST("Ekyc")
    Call<OtpResponse> eKycRequest(@HeaderMap Map<String, String> headers, @Body SendFingerReq body);
    /**
     * getresbillPaymentOp uses the same path and the same getBillPayment_req_dto, but parses the
     * reply into billPayment_res. Both methods send an identical request, and the caller picks the
     * method whose response class matches the fields it reads.
     */
    @POST("billpayment/GetBillPaymentOperator")
    Call<BillPaymentOperatorRes> BillPaymentOperator(@HeaderMap Map<String, String> headers, @Body getBillPayment_req_dto body);
    /**
     * The Bbps fetch uses its own BillFetchReq and BillFetch_res. The category fetches below share
     * bill_fetch_req and get_billFetch_res, so changes to one family do not affect the other.
     */
    @POST("billpayment/BbpsBillFetch")
    Call<BillFetch_res> getbillFetch(@HeaderMap Map<String, String> headers, @Body BillFetchReq body);
    /**
     * A parameterless GET with no header map. It sends no per-call headers and no body, and the
     * reply is read as statecity_dto.
     */
    @GET("GeneralApi")
    Call<statecity_dto> getAllstatecity();
    @GET
    Call<GetPinDetailRes> getPinDetail(@Url String url);
    /**
     * Parameterless GET with no headers; the reply is parsed into getbaldemo_dto.
     */
    @GET("GetBannerAndNews")
    Call<getbaldemo_dto> getGetBannerAndNews();
    /**
     * Day book lookup: the caller's headers plus a daybook_req body, read back as daybook_res.
     */
    @POST("DayBook")
    Call<daybook_res> getDaybook(@HeaderMap Map<String, String> headers, @Body daybook_req body);

    /**
     * Sends a getadduser_dto with the caller's headers and reads back a getadduserres_dto.
     */
    @POST("AddUser")
    Call<getadduserres_dto> getresadduser(@HeaderMap Map<String, String> headers, @Body getadduser_dto body);
    /**
     * This method, its updateStatus sub-path and the CashWithdrawal pair below all take HashMap
     * headers. Balance inquiry and cash withdrawal both return balenquiryRes, so one handler can
     * read either result.
     */
    @POST("matm/BalanceInquiry")
    Call<balenquiryRes> balance_enq(@HeaderMap HashMap<String,String> header, @Body bal_enquiry_req body);
    /**
     * Posts a status_req to the updateStatus sub-path of matm/BalanceInquiry and reads a
     * statusRes, the same response type as the cash withdrawal status update.
     */
    @POST("matm/BalanceInquiry/updateStatus")
    Call<statusRes> balance_enqstatus(@HeaderMap HashMap<String,String> header, @Body status_req body);
    /**
     * Uses the same balenquiryRes result as the balance inquiry, with its own cash_withdraw_req
     * body.
     */
    @POST("matm/CashWithdrawal")
    Call <balenquiryRes>  cash_withdraw(@HeaderMap HashMap<String,String> header, @Body cash_withdraw_req body);
    /**
     * Uses status_req_cw rather than the status_req of the balance inquiry update, yet shares the
     * statusRes response type with it.
     */
    @POST("matm/CashWithdrawalStatusUpdate")
    Call<statusRes> cashwithdrawupdatestatus(@HeaderMap HashMap<String,String> header, @Body status_req_cw body);
    /**
     * A sub-path of FundTransferHistory: posts an updateLimit_dto and reads getupdateLimitres_dto.
     */
    @POST("FundTransferHistory/updateLimit")
    Call<getupdateLimitres_dto> getresUpdatelimit(@HeaderMap Map<String, String> headers, @Body updateLimit_dto body);
    /**
     * Sibling sub-path of FundTransferHistory: posts an updateStatus_req_dto and reads
     * updatestatus_res_dto.
     */
    @POST("FundTransferHistory/updateStatus")
    Call<updatestatus_res_dto> getresUpdatestatus(@HeaderMap Map<String, String> headers, @Body updateStatus_req_dto body);
    /**
     * The Landline, Fastag, LoanRepayment, Insurance and Gas fetches below all take bill_fetch_req
     * and return get_billFetch_res like this one. A field added to either class therefore reaches
     * every one of these categories at once.
     */
    @POST("billpayment/BillFetch")
    Call<get_billFetch_res> getresbillFetch(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);
    /**
     * Same request and response types as BillFetch; only the path selects the landline category.
     */
    @POST("billpayment/LandlineBillFetch")
    Call<get_billFetch_res> getresbillFetchLandline(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);
    /**
     * getmobilerechargeres_dto is the shared result type for BillPayment, MobileRecharge and most
     * of the category pay calls, so their result screens can share parsing.
     */
    @POST("billpayment/BillPayment")
    Call<getmobilerechargeres_dto> getresbillPayment(@HeaderMap Map<String, String> headers, @Body bill_payment_req body);

    /**
     * The request type is postpaidbill_fetch_req rather than the shared bill_fetch_req, but the
     * response is still get_billFetch_res.
     */
    @POST("billpayment/PostpaidBillFetch")
    Call<get_billFetch_res> getpostpaidbillFetch(@HeaderMap Map<String, String> headers, @Body postpaidbill_fetch_req body);
    /**
     * This getresGasBill overload posts to PostpaidBillPay. The other overload, which takes
     * gas_billPay_req, posts to GasBillPay. Java chooses the overload by the body's static type.
     */
    @POST("billpayment/PostpaidBillPay")
    Call<getmobilerechargeres_dto> getresGasBill(@HeaderMap Map<String, String> headers, @Body postpaid_billPay_req body);
    /**
     * The delete call takes getdeletebank_dto, but its result type is the same
     * getupdatebankres_dto that the add and update calls return.
     */
    @POST("AddBankAccount/deleteAccount")
    Call<getupdatebankres_dto> delbankacc(@HeaderMap Map<String, String> headers, @Body getdeletebank_dto body);
    /**
     * AddBankAccount, VerifyBankAccount and UpdateBankAccount all take getupdatebank_dto, so one
     * filled object can be sent to any of them. Verify parses into VerifyBankAccount_res, while
     * add and update share getupdatebankres_dto.
     */
    @POST("AddBankAccount")
    Call<getupdatebankres_dto> addbankacc(@HeaderMap Map<String, String> headers, @Body getupdatebank_dto body);
    /**
     * Shares its request type with add and update, but reads its own VerifyBankAccount_res.
     */
    @POST("VerifyBankAccount")
    Call<VerifyBankAccount_res> verifybankacc(@HeaderMap Map<String, String> headers, @Body getupdatebank_dto body);

    /**
     * Takes a HashMap of headers and uses BankListReq and BankListRes. These types differ from
     * those of CompanyAccountDetails just below, despite the similar method name.
     */
    @POST("BankList")
    Call<BankListRes> getBanklist(@HeaderMap HashMap<String,String> header, @Body BankListReq body);
    /**
     * Posts a getbanklist_dto and reads the reply into Getbanklistres.
     */
    @POST("CompanyAccountDetails")
    Call<Getbanklistres> getresBanklist(@HeaderMap Map<String, String> headers, @Body getbanklist_dto body);

    /**
     * Same path and getBillPayment_req_dto as BillPaymentOperator above, but the reply is read as
     * billPayment_res.
     */
    @POST("billpayment/GetBillPaymentOperator")
    Call<billPayment_res> getresbillPaymentOp(@HeaderMap Map<String, String> headers, @Body getBillPayment_req_dto body);
    /**
     * Shares getupdatebank_dto and getupdatebankres_dto with AddBankAccount; only the path
     * differs.
     */
    @POST("UpdateBankAccount")
    Call<getupdatebankres_dto> getresbank(@HeaderMap Map<String, String> headers, @Body getupdatebank_dto body);
    /**
     * Lists disputes: the caller's headers and a getdisputelist_dto, read back as
     * getdisputelistres_dto.
     */
    @POST("DisputeList")
    Call<getdisputelistres_dto> getdisputelist(@HeaderMap Map<String, String> headers, @Body getdisputelist_dto body);
    /**
     * Takes no header map: the signup_dto body is the only per-call input.
     */
    @POST("SignupUser")
    Call<signupres_dto> getres(@Body signup_dto body);
    /**
     * Posts a get_plan_dto under the other prefix and reads get_plan_res_dto.
     */
    @POST("other/GetPlan")
    Call<get_plan_res_dto> getresplan(@HeaderMap Map<String, String> headers, @Body get_plan_dto body);
    /**
     * The DTH refresh and plan calls share the other prefix and have separate request and response
     * types.
     */
    @POST("other/DthRefresh")
    Call<get_refresh_res> dth_refresh(@HeaderMap Map<String, String> headers, @Body get_refreshdto body);
    /**
     * Posts a get_dthplan_dto and reads get_dthplan_res_dto.
     */
    @POST("other/DthPlan")
    Call<get_dthplan_res_dto> getresdthplan(@HeaderMap Map<String, String> headers, @Body get_dthplan_dto body);
    /**
     * Returns getmoboperatorres_dto, the same type as GetMobileRechargeOperator, so both operator
     * lookups can be parsed by one handler.
     */
    @POST("other/OperatorCheck")
    Call<getmoboperatorres_dto> getresoperator(@HeaderMap Map<String, String> headers, @Body get_opreq body);

    /**
     * Posts a get_infodth_dto and reads the reply as dthinfo_res.
     */
    @POST("other/DthCustomerInfo")
    Call<dthinfo_res> getresinfo(@HeaderMap Map<String, String> headers, @Body get_infodth_dto body);
    /**
     * The shopping calls follow the catalogue path. CategoryList and ProductList, then
     * ProductDetails, AddToCart and the cart calls, then UpdateShippingAddress, PlaceOrder and
     * MyOrderDetail. Each has its own request and response types.
     */
    @POST("shopping/ProductList")
    Call<GetProductRes> getresProductList(@HeaderMap Map<String, String> headers, @Body GetProductReq body);
    /**
     * Despite the productlist_res result type, this method posts to CategoryList with a
     * product_req_dto body.
     */
    @POST("shopping/CategoryList")
    Call<productlist_res> getresProduct(@HeaderMap Map<String, String> headers, @Body product_req_dto body);
    /**
     * Adds an item to the cart and reads a GetAddCartRes, a different type from the GetCartRes
     * returned by the cart listing.
     */
    @POST("shopping/AddToCart")
    Call<GetAddCartRes> getresAddtoCart(@HeaderMap Map<String, String> headers, @Body GetAddCartReq body);
    /**
     * Both CartItems and ChangeQuantity return GetCartRes, so the cart view can be rebuilt from
     * either reply with the same code.
     */
    @POST("shopping/CartItems")
    Call<GetCartRes> getresCart(@HeaderMap Map<String, String> headers, @Body GetCartReq body);
    /**
     * Posts a GetQuantityReq and reads the cart back in the same GetCartRes shape as CartItems.
     */
    @POST("shopping/ChangeQuantity")
    Call<GetCartRes> getresQuantity(@HeaderMap Map<String, String> headers, @Body GetQuantityReq body);


    /**
     * Posts a GetProductDetail_Req and reads GetProductDetailRes.
     */
    @POST("shopping/ProductDetails")
    Call<GetProductDetailRes> getresProductDetail(@HeaderMap Map<String, String> headers, @Body GetProductDetail_Req body);
    /**
     * Posts a GetAddressReq and reads GetAddressRes.
     */
    @POST("shopping/UpdateShippingAddress")
    Call<GetAddressRes> getresAddress(@HeaderMap Map<String, String> headers, @Body GetAddressReq body);
    /**
     * Posts a placeorder_req_dto and reads GetOrderRes.
     */
    @POST("shopping/PlaceOrder")
    Call<GetOrderRes> getresOrder(@HeaderMap Map<String, String> headers, @Body placeorder_req_dto body);
    /**
     * Posts an order_detailreq_dto and reads GetOrderdetailRes.
     */
    @POST("shopping/MyOrderDetail")
    Call<GetOrderdetailRes> getresorderDetail(@HeaderMap Map<String, String> headers, @Body order_detailreq_dto body);
    /**
     * Same pg/UpiGatewayTokenRequest path as the fixed-path getresupi overload. This one takes
     * HashMap headers and a PayementReq2 body and parses TokenResponse, while the other uses
     * get_upi_req and GetUpiRes.
     */
    @POST("pg/UpiGatewayTokenRequest")
    Call<TokenResponse> qrpayment(@HeaderMap HashMap<String, String> headers, @Body PayementReq2 body);

    /**
     * The leading slash makes this path resolve against the host root instead of the base path. If
     * the base path were /api/, GetBalance would go to /api/GetBalance, but this call goes to
     * /mobile/pg/CcavenueToken on the same host.
     */
    @POST("/mobile/pg/CcavenueToken")
    Call<ccavenue_res> getresCcavenue(@HeaderMap Map<String, String> headers, @Body ccavenue_request body);

    /**
     * The leading slash means the base URL's path is dropped and /mobile/pg/RazorpayPgTokenRequest
     * is used as written.
     */
    @POST("/mobile/pg/RazorpayPgTokenRequest")
    Call<pg_res> getresRazorpay(@HeaderMap Map<String, String> headers, @Body pg_request body);

    /**
     * Also rooted at /mobile, so a change to the base URL's path does not move this call; only a
     * change of host does.
     */
    @POST("/mobile/TopPerformers")
    Call<performer_res> getperformer(@HeaderMap Map<String, String> headers, @Body performer_request body);
    /**
     * Parameterless GET with no header map; the reply is read as adlist_res.
     */
    @GET("AdList")
    Call<adlist_res> getresAdList();
    /**
     * This call and ForgotPasswordOtp take no header map, so the body alone carries the caller's
     * input.
     */
    @POST("ForgotPassword")
    Call<getforgetpassres_dto> getresforgotpass(@Body getforgetpass_dto body);
    /**
     * Posts a getforgetpassotp_dto with no headers and reads getforgetpassotpres_dto.
     */
    @POST("ForgotPasswordOtp")
    Call<getforgetpassotpres_dto> getresforgotpassotp(@Body getforgetpassotp_dto body);
    /**
     * GetDmtBank and GetExpressDmtBank share bank_req and bank_res; only the path chooses between
     * the two bank lists.
     */
    @POST("dmt/GetDmtBank")
    Call<bank_res> getresbanks(@HeaderMap Map<String, String> headers, @Body bank_req body);
    /**
     * The express counterpart of GetDmtBank, with identical request and response types.
     */
    @POST("dmt/GetExpressDmtBank")
    Call<bank_res> getexpressbanks(@HeaderMap Map<String, String> headers, @Body bank_req body);
    /**
     * Posts an express_list_dto and reads express_detailsres_dto.
     */
    @POST("dmt/ExpressBankAccountList")
    Call<express_detailsres_dto> getresexpresslist(@HeaderMap Map<String, String> headers, @Body express_list_dto body);
    /**
     * Posts an ifsc_req and reads ifsc_res.
     */
    @POST("dmt/GetIfscCode")
    Call<ifsc_res> getresifsc(@HeaderMap Map<String, String> headers, @Body ifsc_req body);
    /**
     * The path is lower-case, unlike most here. sendOtp and verifyOtp both return OtpResponse, and
     * Ekyc returns it as well.
     */
    @POST("sendOtp")
    Call<OtpResponse> getOtp(@HeaderMap Map<String, String> headers, @Body OtpRequest body);
    /**
     * Posts a VerifyOtpReq and reads the same OtpResponse type as sendOtp.
     */
    @POST("verifyOtp")
    Call<OtpResponse> verifyOtp(@HeaderMap Map<String, String> headers, @Body VerifyOtpReq body);
    /**
     * The sender calls each have their own request types. Registration, its OTP, the sender OTP,
     * eKYC and info lookup read remitter_regres_dto, remitterOtpres_dto, verify_benef_otp_res_dto,
     * sender_ekyc_res_dto and remitter_detailsres_dto.
     */
    @POST("dmt/SenderRegistration")
    Call<remitter_regres_dto> getsenderreg(@HeaderMap Map<String, String> headers, @Body registration_dto body);
    /**
     * Posts a remitter_otp_dto and reads remitterOtpres_dto.
     */
    @POST("dmt/GetSenderRegisterOtp")
    Call<remitterOtpres_dto> getresremitterotp(@HeaderMap Map<String, String> headers, @Body remitter_otp_dto body);
    /**
     * The result type is verify_benef_otp_res_dto, the same one that dmt/GetOtp returns for
     * beneficiary verification, so both OTP replies can be read alike.
     */
    @POST("dmt/GetSenderOtp")
    Call<verify_benef_otp_res_dto> getotpsender(@HeaderMap Map<String, String> headers, @Body sender_otp_dto body);
    /**
     * Posts a SenderEkyc_dto to dmt/SenderEkyc and reads sender_ekyc_res_dto.
     */
    @POST("dmt/SenderEkyc")
    Call<sender_ekyc_res_dto> getresremitterreg(@HeaderMap Map<String, String> headers, @Body SenderEkyc_dto body);
    /**
     * Posts a remitterDetails_dto and reads remitter_detailsres_dto.
     */
    @POST("dmt/GetSenderInfo")
    Call<remitter_detailsres_dto> getresremitterdet(@HeaderMap Map<String, String> headers, @Body remitterDetails_dto body);
    /**
     * Posts a verifybeneficiary_dto and reads verify_benefres_dto.
     */
    @POST("dmt/VerifyBeneficiary")
    Call<verify_benefres_dto> getresverifybenef(@HeaderMap Map<String, String> headers, @Body verifybeneficiary_dto body);
    /**
     * Posts a verbeneficiary_otp_dto and reads the same verify_benef_otp_res_dto as GetSenderOtp.
     */
    @POST("dmt/GetOtp")
    Call<verify_benef_otp_res_dto> getotpverifybenef(@HeaderMap Map<String, String> headers, @Body verbeneficiary_otp_dto body);
    /**
     * BeneficiaryRegistration and VerifyExpressBankAccount both return add_benefres_dto, but they
     * take different bodies: addbeneficiary_dto and addexpressbeneficiary_dto.
     */
    @POST("dmt/BeneficiaryRegistration")
    Call<add_benefres_dto> getresaddbenef(@HeaderMap Map<String, String> headers, @Body addbeneficiary_dto body);
    /**
     * Express counterpart of BeneficiaryRegistration; its result is read with the same
     * add_benefres_dto class.
     */
    @POST("dmt/VerifyExpressBankAccount")
    Call<add_benefres_dto> getresexpressaddbenef(@HeaderMap Map<String, String> headers, @Body addexpressbeneficiary_dto body);
    /**
     * Posts a delete_benef_dto and reads delete_benefres_dto.
     */
    @POST("dmt/DeleteBeneficiary")
    Call<delete_benefres_dto> getresdelben(@HeaderMap Map<String, String> headers, @Body delete_benef_dto body);
    /**
     * PaymentTransfer and expressPaymentTransfer share paymnet_transferres_dto as their result,
     * with paymenttransfer_dto and expresspaymenttransfer_dto as their bodies.
     */
    @POST("dmt/PaymentTransfer")
    Call<paymnet_transferres_dto> getrespayment(@HeaderMap Map<String, String> headers, @Body paymenttransfer_dto body);
    /**
     * The path starts with a lower-case letter, unlike its sibling; the server path must match
     * exactly as written here.
     */
    @POST("dmt/expressPaymentTransfer")
    Call<paymnet_transferres_dto> getexpresspayment(@HeaderMap Map<String, String> headers, @Body expresspaymenttransfer_dto body);
    /**
     * Posts a getprofiledet_dto and reads getprofiledetres_dto.
     */
    @POST("ProfileDetails")
    Call<getprofiledetres_dto> getresprofiledet(@HeaderMap Map<String, String> headers, @Body getprofiledet_dto body);
    /**
     * TransactionHistory and dmt/DmtTransactionHistory share transactionhistory_dto and
     * transaction_historyres_dto, so one filter object and one list parser serve both histories.
     */
    @POST("TransactionHistory")
    Call<transaction_historyres_dto> getrestransaction(@HeaderMap Map<String, String> headers, @Body transactionhistory_dto body);
    /**
     * Same types as TransactionHistory; only the path selects the dmt history.
     */
    @POST("dmt/DmtTransactionHistory")
    Call<transaction_historyres_dto> getresDMTtransaction(@HeaderMap Map<String, String> headers, @Body transactionhistory_dto body);
    /**
     * Posts a getnotification_dto and reads getnotificationres_dto.
     */
    @POST("NotificationList")
    Call<getnotificationres_dto> getresgetnoti(@HeaderMap Map<String, String> headers, @Body getnotification_dto body);
    /**
     * Posts a getbal_dto and reads getbalres_dto.
     */
    @POST("GetBalance")
    Call<getbalres_dto> getresgetbal(@HeaderMap Map<String, String> headers, @Body getbal_dto body);
    /**
     * ChildList and UpdateChildProfile each have their own request and response types.
     */
    @POST("ChildList")
    Call<getchildlistres_dto> getreschildlist(@HeaderMap Map<String, String> headers, @Body getchildlist_dto body);
    /**
     * Posts a getupdatechildprofile_dto and reads getupdatechildprofileres_dto.
     */
    @POST("UpdateChildProfile")
    Call<getupdatechildprofileres_dto> getresupdatechildprof(@HeaderMap Map<String, String> headers, @Body getupdatechildprofile_dto body);
    /**
     * AddSlab, UpdateSlab and SlabList use separate request and response types. Slab status
     * changes go through UpdateSlabStatus further down.
     */
    @POST("AddSlab")
    Call<getaddslabres_dto> getresaddslab(@HeaderMap Map<String, String> headers, @Body getaddslab_dto body);
    /**
     * Posts a getupdateslab_dto and reads getupdateslabres_dto.
     */
    @POST("UpdateSlab")
    Call<getupdateslabres_dto> getresupdateslab(@HeaderMap Map<String, String> headers, @Body getupdateslab_dto body);
    /**
     * Posts a getslablist_dto and reads getslablistres_dto.
     */
    @POST("SlabList")
    Call<getslablistres_dto> getresslablist(@HeaderMap Map<String, String> headers, @Body getslablist_dto body);
    /**
     * Reads getmobilerechargeres_dto, the result type shared with the bill and category pay calls.
     */
    @POST("MobileRecharge")
    Call<getmobilerechargeres_dto> getresmobilerecharge(@HeaderMap Map<String, String> headers, @Body getmobilerecharge_dto body);
    /**
     * One of two getresfundtransfer overloads. A getfundtransfer_dto body posts to FundTransfer,
     * while a getfundtransferhistory_dto body posts to FundTransferHistory.
     */
    @POST("FundTransfer")
    Call<getfundtransferres_dto> getresfundtransfer(@HeaderMap Map<String, String> headers, @Body getfundtransfer_dto body);
    /**
     * Overload chosen when the body is a getfundtransferhistory_dto. The dmt fund history call
     * reuses this request type and the same response class.
     */
    @POST("FundTransferHistory")
    Call<getfundtransferhistoryres_dto> getresfundtransfer(@HeaderMap Map<String, String> headers, @Body getfundtransferhistory_dto body);
    /**
     * Same request and response types as FundTransferHistory, under the dmt prefix.
     */
    @POST("dmt/DmtFundTransferHistory")
    Call<getfundtransferhistoryres_dto> getresdmtfundtransfer(@HeaderMap Map<String, String> headers, @Body getfundtransferhistory_dto body);
    /**
     * Reads getfundrcvhistoryres_dto, the same class as FundReceiveHistory, with the shared
     * getfundrcvhistory_dto body.
     */
    @POST("dmt/DmtFundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getresdmtfundrcvhistory(@HeaderMap Map<String, String> headers, @Body getfundrcvhistory_dto body);
    /**
     * Posts a getrechargereport_dto and reads getrechargereportres_dto.
     */
    @POST("RechargeReport")
    Call<getrechargereportres_dto> getresrechargerep(@HeaderMap Map<String, String> headers, @Body getrechargereport_dto body);

    /**
     * Posts a getchildrecrep_dto and reads getchildrecrepres_dto.
     */
    @POST("ChildRechargeReport")
    Call<getchildrecrepres_dto> getreschildrecrep(@HeaderMap Map<String, String> headers, @Body getchildrecrep_dto body);
    /**
     * Posts a getchildledgerrep_dto and reads getchildledgerrepres_dto.
     */
    @POST("ChildLadgerReport")
    Call<getchildledgerrepres_dto> getreschildledgerrep(@HeaderMap Map<String, String> headers, @Body getchildledgerrep_dto body);
    /**
     * LadgerReport and dmt/DmtLadgerReport share getledgerrep_dto and getledgerrepres_dto, and the
     * path spelling must stay exactly as the server expects.
     */
    @POST("LadgerReport")
    Call<getledgerrepres_dto> getresledgerrep(@HeaderMap Map<String, String> headers, @Body getledgerrep_dto body);
    /**
     * Same types as LadgerReport; only the dmt path differs.
     */
    @POST("dmt/DmtLadgerReport")
    Call<getledgerrepres_dto> getresdmtledgerrep(@HeaderMap Map<String, String> headers, @Body getledgerrep_dto body);
    /**
     * Non-dmt counterpart of DmtFundReceiveHistory with identical types.
     */
    @POST("FundReceiveHistory")
    Call<getfundrcvhistoryres_dto> getresfundrcvhistory(@HeaderMap Map<String, String> headers, @Body getfundrcvhistory_dto body);
    /**
     * Posts a getaddreq_dto and reads getaddreqres_dto.
     */
    @POST("AddFundRequest")
    Call<getaddreqres_dto> getresaddrequest(@HeaderMap Map<String, String> headers, @Body getaddreq_dto body);
    /**
     * Posts a getadddispute_dto and reads getadddisputeres_dto.
     */
    @POST("AddDispute")
    Call<getadddisputeres_dto> getresadddispute(@HeaderMap Map<String, String> headers, @Body getadddispute_dto body);
     /**
      * The request and response classes for this call come from the fragment package rather than
      * the Dto packages.
      */
     @POST("CallMeRequest")
     Call<getcallmeres_dto> getrescallme(@HeaderMap Map<String, String> headers, @Body getcallme_dto body);
     /**
      * Posts a getaddcallme_dto and reads getaddcallmeres_dto.
      */
     @POST("AddCallMeRequest")
     Call<getaddcallmeres_dto> getresaddcallme(@HeaderMap Map<String, String> headers, @Body getaddcallme_dto body);
    /**
     * Both summary calls take HashMap headers. TodayPrepaidSummary reads SummaryPreRes and
     * TodaySummary reads SummaryBankRes.
     */
    @POST("TodayPrepaidSummary")
    Call<SummaryPreRes> getpresummary(@HeaderMap HashMap<String, String> headers, @Body summary_pre_req body);
    /**
     * Posts a summary_req and reads SummaryBankRes.
     */
    @POST("TodaySummary")
    Call<SummaryBankRes> getsummary(@HeaderMap HashMap<String, String> headers, @Body summary_req body);
    /**
     * Posts a getmarginrate_dto and reads getmarginrateres_dto.
     */
    @POST("MarginRate")
    Call<getmarginrateres_dto> getresmarginrate(@HeaderMap Map<String, String> headers, @Body getmarginrate_dto body);
    /**
     * FundOrderHistory and FundOrderReceivedHistory use separate request and response types.
     */
    @POST("FundOrderHistory")
    Call<getpaymentreqres_dto> getrespaymentreq(@HeaderMap Map<String, String> headers, @Body getpaymentreq_dto body);
    /**
     * Posts a getrcvpaymentreq_dto and reads getrcvpaymentreqres_dto.
     */
    @POST("FundOrderReceivedHistory")
    Call<getrcvpaymentreqres_dto> getresrcvpaymentreqt(@HeaderMap Map<String, String> headers, @Body getrcvpaymentreq_dto body);
    /**
     * Posts a getupdateprofile_dto and reads getupdateprofileres_dto.
     */
    @POST("UpdateProfile")
    Call<getupdateprofileres_dto> getresupdateprofile(@HeaderMap Map<String, String> headers, @Body getupdateprofile_dto body);
    /**
     * UpdateMobileNumber and UpdateMobileOtp have separate request and response types.
     */
    @POST("UpdateMobileNumber")
    Call<getupdatemobres_dto> getresupdatemob(@HeaderMap Map<String, String> headers, @Body getupdatemob_dto body);
    /**
     * Posts a getupdatemobotp_dto and reads getupdatemobotpres_dto.
     */
    @POST("UpdateMobileOtp")
    Call<getupdatemobotpres_dto> getresupdatemobotp(@HeaderMap Map<String, String> headers, @Body getupdatemobotp_dto body);
    /**
     * UpdatePassword and UpdatePin send the same getupdatepass_dto and read the same
     * getupdatepassres_dto. Only the path decides which credential is changed.
     */
    @POST("UpdatePassword")
    Call<getupdatepassres_dto> getresupdatepass(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto body);
    /**
     * Same types as UpdatePassword; the path alone selects the PIN.
     */
    @POST("UpdatePin")
    Call<getupdatepassres_dto> getresupdatepin(@HeaderMap Map<String, String> headers, @Body getupdatepass_dto body);
    /**
     * Posts a get_profitreport_dto and reads get_profitreportres_dto.
     */
    @POST("ProfitReport")
    Call<get_profitreportres_dto> getresprofit(@HeaderMap Map<String, String> headers, @Body get_profitreport_dto body);
    /**
     * Posts a getupdateshopdto and reads getupdateshopres_dto.
     */
    @POST("UpdateShopDetails")
    Call<getupdateshopres_dto> getresupdateshop(@HeaderMap Map<String, String> headers, @Body getupdateshopdto body);
    /**
     * Posts a getslabmarginlist_dto and reads getslabmarginlistres_dto.
     */
    @POST("SlabMarginList")
    Call<getslabmarginlistres_dto> getresslabmarginlist(@HeaderMap Map<String, String> headers, @Body getslabmarginlist_dto body);

    /**
     * DmtSlabMarginList and AepsSlabMarginList share get_dmtslabmarginlist_dto and
     * get_dmtslabmarginlistres_dto, so one list screen can serve both by changing only the method
     * called.
     */
    @POST("DmtSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getdmtresslabmarginlist(@HeaderMap Map<String, String> headers, @Body get_dmtslabmarginlist_dto body);
    /**
     * Same request and response types as the dmt list; only the path selects the aeps margins.
     */
    @POST("AepsSlabMarginList")
    Call<get_dmtslabmarginlistres_dto> getaepsresslabmarginlist(@HeaderMap Map<String, String> headers, @Body get_dmtslabmarginlist_dto body);

    /**
     * Sends KYC data as an ordinary serialised body, unlike the video KYC upload below, which uses
     * multipart parts.
     */
    @POST("UploadKyc")
    Call<getuploadkycres_dto> getresuploadkyc(@HeaderMap Map<String, String> headers, @Body getuploadkyc_dto body);
    /**
     * Takes no header map: the get_utype_dto body is the only per-call input.
     */
    @POST("GetChildTypes")
    Call<get_utype_res_dto> getresutype(@Body get_utype_dto body);
    /**
     * Posts a getuserpassword_dto and reads getuserpasswordres_dto.
     */
    @POST("GenerateUserPassword")
    Call<getuserpasswordres_dto> getresuserpass(@HeaderMap Map<String, String> headers, @Body getuserpassword_dto body);
    /**
     * Posts a getupdateuserstatus_dto and reads getupdateuserstatusres_dto.
     */
    @POST("UpdateUserStatus")
    Call<getupdateuserstatusres_dto> getresuserstatus(@HeaderMap Map<String, String> headers, @Body getupdateuserstatus_dto body);
    /**
     * Posts a getupdateslabstatus_dto and reads getupdateslabstatusres_dto.
     */
    @POST("UpdateSlabStatus")
    Call<getupdateslabstatusres_dto> getresupdateslabstatus(@HeaderMap Map<String, String> headers, @Body getupdateslabstatus_dto body);
    /**
     * BcRegistration, GetStates and GetDistrictByState sit under the aeps prefix, each with its
     * own request and response types.
     */
    @POST("aeps/BcRegistration")
    Call<bcreg_res_dto> getresbcreg(@HeaderMap Map<String, String> headers, @Body bcreg_req_dto body);
    /**
     * Posts a getStates_req_dto and reads getStates_res_dto.
     */
    @POST("aeps/GetStates")
    Call<getStates_res_dto> getresstates(@HeaderMap Map<String, String> headers, @Body getStates_req_dto body);
    /**
     * Posts a getdistrict_req_dto and reads getdistrict_res_dto.
     */
    @POST("aeps/GetDistrictByState")
    Call<getdistrict_res_dto> getrescity(@HeaderMap Map<String, String> headers, @Body getdistrict_req_dto body);
    /**
     * Posts a payout_dto and reads getpayoutres_dto.
     */
    @POST("aeps/Payout")
    Call<getpayoutres_dto> getrespayout(@HeaderMap Map<String, String> headers, @Body payout_dto body);
    /**
     * Posts a getupitoken_dto and reads upitokenres_dto.
     */
    @POST("UpiTokenRequest")
    Call<upitokenres_dto> getrestoken(@HeaderMap Map<String, String> headers, @Body getupitoken_dto body);

    /**
     * Posts to the same aeps/Payout path as getrespayout, but sends a getelectricity_dto and
     * parses the reply as getelectricityrechargeres_dto.
     */
    @POST("aeps/Payout")
    Call<getelectricityrechargeres_dto> getreselectricity(@HeaderMap Map<String, String> headers, @Body getelectricity_dto body);
    /**
     * Posts an electricity_billPay_req and reads the shared getmobilerechargeres_dto.
     */
    @POST("billpayment/ElectricityBillPay")
    Call<getmobilerechargeres_dto> getreselectricityBill(@HeaderMap Map<String, String> headers, @Body electricity_billPay_req body);
    /**
     * Posts a bbps_billPay_dto and reads the shared getmobilerechargeres_dto.
     */
    @POST("billpayment/BbpsBillPayment")
    Call<getmobilerechargeres_dto> getresBillPay(@HeaderMap Map<String, String> headers, @Body bbps_billPay_dto body);
    /**
     * Posts a get_offer_dto and reads offer_res.
     */
    @POST("other/GetRoffer")
    Call<offer_res> getresoffer(@HeaderMap Map<String, String> headers, @Body get_offer_dto body);
    /**
     * A relative v1 path, so it lands under the base path like the unprefixed calls.
     */
    @POST("v1/UserKycStatus")
    Call<kyc_status_res> getkycStatus(@HeaderMap Map<String, String> headers, @Body kyc_status_req body);

    /**
     * Fastag fetch uses the shared bill_fetch_req and get_billFetch_res. FastagPay and Fastag both
     * return getmobilerechargeres_dto, with different bodies.
     */
    @POST("billpayment/FastagBillFetch")
    Call<get_billFetch_res> getresbillFetchFastag(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);
    /**
     * Posts a fastag_billPay_req and reads the shared getmobilerechargeres_dto.
     */
    @POST("billpayment/FastagPay")
    Call<getmobilerechargeres_dto> getresFastagBill(@HeaderMap Map<String, String> headers, @Body fastag_billPay_req body);
    /**
     * Posts a fastag_req and reads the same result type as FastagPay.
     */
    @POST("billpayment/Fastag")
    Call<getmobilerechargeres_dto> getresFastag(@HeaderMap Map<String, String> headers, @Body fastag_req body);
    /**
     * The landline payment takes electricity_billPay_req, the same body type as
     * ElectricityBillPay, so both can be filled by the same code.
     */
    @POST("billpayment/LandlineBillPay")
    Call<getmobilerechargeres_dto> getreslandlineBill(@HeaderMap Map<String, String> headers, @Body electricity_billPay_req body);

    /**
     * Loan, insurance and gas each pair a fetch, using the shared bill_fetch_req and
     * get_billFetch_res, with a pay call that has its own request type.
     */
    @POST("billpayment/LoanRepaymentBillFetch")
    Call<get_billFetch_res> getresbillFetchLoan(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);
    /**
     * Posts a loan_billPay_req and reads getmobilerechargeres_dto.
     */
    @POST("billpayment/LoanRepayment")
    Call<getmobilerechargeres_dto> getresLoan(@HeaderMap Map<String, String> headers, @Body loan_billPay_req body);

    /**
     * Posts the shared bill_fetch_req and reads get_billFetch_res.
     */
    @POST("billpayment/InsuranceBillFetch")
    Call<get_billFetch_res> getresbillFetchInsurance(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);
    /**
     * Posts an insurance_billPay_req and reads getmobilerechargeres_dto.
     */
    @POST("billpayment/Insurance")
    Call<getmobilerechargeres_dto> getresInsurance(@HeaderMap Map<String, String> headers, @Body insurance_billPay_req body);

    /**
     * Posts the shared bill_fetch_req and reads get_billFetch_res.
     */
    @POST("billpayment/GasBillFetch")
    Call<get_billFetch_res> getresbillFetchGas(@HeaderMap Map<String, String> headers, @Body bill_fetch_req body);
    /**
     * This getresGasBill overload is picked for a gas_billPay_req body and posts to GasBillPay.
     */
    @POST("billpayment/GasBillPay")
    Call<getmobilerechargeres_dto> getresGasBill(@HeaderMap Map<String, String> headers, @Body gas_billPay_req body);

    /**
     * WalletTransfer, AepsLedgerReport and AepsHistory sit under the aeps prefix with separate
     * request and response types.
     */
    @POST("aeps/WalletTransfer")
    Call<wallet_transfer_Response> getresWalletTransfer(@HeaderMap Map<String, String> headers, @Body wallet_transfer_Request body);
    /**
     * Posts an aeps_ledger_req and reads aeps_ledger_res.
     */
    @POST("aeps/AepsLedgerReport")
    Call<aeps_ledger_res> getresAepsLedger(@HeaderMap Map<String, String> headers, @Body aeps_ledger_req body);
    /**
     * Posts an aeps_transaction_req and reads aeps_transaction_res.
     */
    @POST("aeps/AepsHistory")
    Call<aeps_transaction_res> getresaeps(@HeaderMap Map<String, String> headers, @Body aeps_transaction_req body);

    /**
     * The instant BC calls each have their own request and response types: registration, OTP and
     * status.
     */
    @POST("aeps/InstantBcRegistration")
    Call<bc_regInstant_res> getresbc_reg(@HeaderMap Map<String, String> headers, @Body bc_register_instant body);

    /**
     * The path has no prefix, but the request and response types use the aeps naming.
     */
    @POST("IsUserOnboard")
    Call<AepsbcResDto> getaepsdetails(@HeaderMap Map<String, String> headers, @Body aepsbc_req_dto body);
    /**
     * Posts a bc_otp_dto and reads bc_otp_res.
     */
    @POST("aeps/InstantRegisterOtp")
    Call<bc_otp_res> getresotp_Bc(@HeaderMap Map<String, String> headers, @Body bc_otp_dto body);
    /**
     * Posts a get_InstantBcStatus_req and reads InstantBcStatus_res.
     */
    @POST("aeps/InstantBcStatus")
    Call<InstantBcStatus_res> getresInstantBcStatus(@HeaderMap Map<String, String> headers, @Body get_InstantBcStatus_req body);
    /**
     * Posts a payout_AccountDetails_req_dto and reads account_payout_res.
     */
    @POST("AccountDetails")
    Call<account_payout_res> getresacc_payout(@HeaderMap Map<String, String> headers, @Body payout_AccountDetails_req_dto body);
    /**
     * UpiPayout and VerifyUpi use separate request and response types under the aeps prefix.
     */
    @POST("aeps/UpiPayout")
    Call<upi_payout_res> getresupipayout(@HeaderMap Map<String, String> headers, @Body upi_payout_dto body);
    /**
     * Posts an upi_verifypayout_dto and reads upi_verifypayout_res.
     */
    @POST("aeps/VerifyUpi")
    Call<upi_verifypayout_res> getresupiverifypayout(@HeaderMap Map<String, String> headers, @Body upi_verifypayout_dto body);
    /**
     * Fixed-path overload of getresupi, picked when a get_upi_req body is passed; it shares its
     * path with qrpayment.
     */
    @POST("pg/UpiGatewayTokenRequest")
    Call<GetUpiRes> getresupi(@HeaderMap Map<String, String> headers, @Body get_upi_req body);
    /**
     * Shares getmoboperatorres_dto with other/OperatorCheck.
     */
    @POST("GetMobileRechargeOperator")
    Call<getmoboperatorres_dto> getresmoboperator(@HeaderMap Map<String, String> headers, @Body getmoboperator_dto body);

    /**
     * Posts a getlocationpin_dto and reads LocationPin_res.
     */
    @POST("LocationPin")
    Call<LocationPin_res> locationpin(@HeaderMap Map<String, String> headers, @Body getlocationpin_dto body);
    /**
     * The three PAN calls read different types. The coupon reads the shared
     * getmobilerechargeres_dto, the detail reads get_planid_res and the activation reads
     * panres_dto.
     */
    @POST("billpayment/PancardCoupon")
    Call<getmobilerechargeres_dto> getresPanCard(@HeaderMap Map<String, String> headers, @Body panCard_req body);
    /**
     * Posts a get_paniddetails_dto and reads get_planid_res.
     */
    @POST("billpayment/PanIdDetail")
    Call<get_planid_res> getresPanId(@HeaderMap Map<String, String> headers, @Body get_paniddetails_dto body);
    /**
     * Posts a panActivation_req and reads panres_dto.
     */
    @POST("billpayment/PanActivation")
    Call<panres_dto> getresPanAct(@HeaderMap Map<String, String> headers, @Body panActivation_req body);
    /**
     * Posts a get_dthconn_dto and reads get_dthconn_res_dto.
     */
    @POST("connection/DTHConnection")
    Call<get_dthconn_res_dto> getresdth_conn(@HeaderMap Map<String, String> headers, @Body get_dthconn_dto body);
    /**
     * Posts an affiliate_req and reads affiliate_res_dto.
     */
    @POST("affiliate/Affiliateurl")
    Call<affiliate_res_dto> getUrl(@HeaderMap Map<String, String> headers, @Body affiliate_req body);
    /**
     * Posts a payForId_dto and reads payForIdres_dto.
     */
    @POST("PayAccountCharge")
    Call<payForIdres_dto> getrespayid(@HeaderMap Map<String, String> headers, @Body payForId_dto body);
    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL for this call. The
     * whole header map the caller passes is sent to that host, and the reply is parsed into
     * GetUpiRes.
     */
    @POST("https://secure.ccavenue.com/transaction/jsp/GetRSA.jsp")
    Call<GetUpiRes> getRSAKey(@HeaderMap Map<String, String> headers, @Body Paymentgateway_req  body);
    /**
     * A sub-path of dmt/DmtTransactionHistory that reads GetCertificateRes, the same class as
     * DownloadCertificate.
     */
    @POST("dmt/DmtTransactionHistory/downloadreceipt")
    Call<GetCertificateRes> getReceipt(@HeaderMap Map<String, String> headers, @Body downloadreceipt_dto  body);
    /**
     * The refund request and its verifyOtp sub-path share refundotp_res_dto, with
     * RefundPayment_dto and RefundPaymentotp_dto as bodies.
     */
    @POST("dmt/RefundPayment")
    Call<refundotp_res_dto> getrfundOtp(@HeaderMap Map<String, String> headers, @Body RefundPayment_dto body);
    /**
     * Posts a RefundPaymentotp_dto to the verifyOtp sub-path and reads refundotp_res_dto.
     */
    @POST("dmt/RefundPayment/verifyOtp")
    Call<refundotp_res_dto> getrfundverifyOtp(@HeaderMap Map<String, String> headers, @Body RefundPaymentotp_dto body);
    /**
     * Rooted at /mobile/other by the leading slash, so unlike the relative other paths, this call
     * ignores the base URL's path.
     */
    @POST("/mobile/other/ValidateAadhaar")
    Call<validate_aadhar_res> getvalidateaadhar(@HeaderMap Map<String, String> headers, @Body validate_aadhar_req body);
    /**
     * Also host-rooted, like ValidateAadhaar. The OTP step posts a validate_aadharotp_req and
     * reads validate_aadharotp_res.
     */
    @POST("/mobile/other/ValidateAadhaarOtp")
    Call<validate_aadharotp_res> getvalidateaadharotp(@HeaderMap Map<String, String> headers, @Body validate_aadharotp_req body);
  /**
   * A multipart/form-data upload. Each named RequestBody becomes a part with that name, while the
   * MultipartBody.Part carries its own name and file name, so its annotation must have no value.
   * The single Authentication header is omitted when its value is null, and null parts are
   * skipped.
   */
  @Multipart
    @POST("v1/UserVideoKyc")
    Call<kyc_pan_res> uploadFile(@Header("Authentication") String authentication,
                                 @Part("userId") RequestBody userNo,
                                 @Part MultipartBody.Part file,
                                 @Part("latitude") RequestBody latitudeNo,
                                 @Part("longitude") RequestBody longitudeNo,
                                 @Part("tokenNumber") RequestBody tokenNumber);
    /**
     * The Aadhaar, bank, PAN and shop KYC calls all return kyc_pan_res, so one handler reads every
     * KYC step; each has its own request type.
     */
    @POST("v1/UserAadhaarKyc")
    Call<kyc_pan_res> getkycAadharCard(@HeaderMap Map<String, String> headers, @Body kycaadharCard_req body);
    /**
     * Posts a kycBank_req and reads kyc_pan_res.
     */
    @POST("v1/UserBankKyc")
    Call<kyc_pan_res> getkycBank(@HeaderMap Map<String, String> headers, @Body kycBank_req body);
    /**
     * Posts a kycpanCard_req and reads kyc_pan_res.
     */
    @POST("v1/UserPanKyc")
    Call<kyc_pan_res> getkycPanCard(@HeaderMap Map<String, String> headers, @Body kycpanCard_req body);
    /**
     * Posts a kycShop_req and reads kyc_pan_res.
     */
    @POST("v1/UserShopKyc")
    Call<kyc_pan_res> getkycShop(@HeaderMap Map<String, String> headers, @Body kycShop_req body);
    /**
     * Posts a get_aepsdetails_dto and reads get_resaepsDetails.
     */
    @POST("aeps/AepsDetail")
    Call<get_resaepsDetails> getresdetails(@HeaderMap Map<String, String> headers, @Body get_aepsdetails_dto body);
    /**
     * Posts a getupdateslabmargin_dto and reads getupdateslabmarginres_dto.
     */
    @POST("UpdateSlabMargin")
    Call<getupdateslabmarginres_dto> getresupdateslabmargin(@HeaderMap Map<String, String> headers, @Body getupdateslabmargin_dto body);
    /**
     * UpdateAepsSlabMargin and UpdateDmtSlabMargin share getupdateslabmargindmt_dto and
     * getupdateslabmarginresdmt_dto; only the path chooses the product.
     */
    @POST("UpdateAepsSlabMargin")
    Call<getupdateslabmarginresdmt_dto> getresupdateslabmarginaeps(@HeaderMap Map<String, String> headers, @Body getupdateslabmargindmt_dto body);
    /**
     * Same request and response types as the aeps margin update.
     */
    @POST("UpdateDmtSlabMargin")
    Call<getupdateslabmarginresdmt_dto> getresupdateslabmargindmt(@HeaderMap Map<String, String> headers, @Body getupdateslabmargindmt_dto body);
    /**
     * Posts a getupdateslabmarginPayout_dto and reads getupdateslabmarginres_payout_dto.
     */
    @POST("UpdatePayoutMargin")
    Call<getupdateslabmarginres_payout_dto> getresupdateslabmarginpayout(@HeaderMap Map<String, String> headers, @Body getupdateslabmarginPayout_dto body);

    /**
     * The denomination list and update use separate request and response types from the slab
     * margin calls.
     */
    @POST("DenomMarginList")
    Call<getdenommarginlistres_dto> getresdenommarginlist(@HeaderMap Map<String, String> headers, @Body getdenommarginlist_dto body);
    /**
     * Posts a getupdate_denom_slabmargin_dto and reads get_denomupdateslabmarginres_dto.
     */
    @POST("UpdateDenominationMargin")
    Call<get_denomupdateslabmarginres_dto> get_denomresupdateslabmargin(@HeaderMap Map<String, String> headers, @Body getupdate_denom_slabmargin_dto body);

    /**
     * Posts a get_payoutSlabmarginlist_dto and reads get_payout_marginlistres_dto.
     */
    @POST("PayoutMarginList")
    Call<get_payout_marginlistres_dto> getrespayoutmarginlist(@HeaderMap Map<String, String> headers, @Body get_payoutSlabmarginlist_dto body);
    /**
     * The email and mobile OTP calls take no header map. Both Get calls return
     * get_mobile_verify_res and both Verify calls return get_otp_verify_res. getresEmailVerify and
     * getresEmailverify differ only in the case of one letter, and Java treats them as separate
     * methods.
     */
    @POST("GetEmailOtp")
    Call<get_mobile_verify_res> getresEmailVerify(@Body get_emailVerif_otp_req body);
    /**
     * Posts a get_mail_otp_req and reads get_otp_verify_res.
     */
    @POST("VerifyEmailOtp")
    Call<get_otp_verify_res> getresEmailverify(@Body get_mail_otp_req body);
    /**
     * Posts a get_mobileVerif_otp_req and reads get_mobile_verify_res.
     */
    @POST("GetMobileOtp")
    Call<get_mobile_verify_res> getresMobileVerify(@Body get_mobileVerif_otp_req body);
    /**
     * Posts a get_Verif_otp_req and reads get_otp_verify_res.
     */
    @POST("VerifyMobileOtp")
    Call<get_otp_verify_res> getresOTPverify(@Body get_Verif_otp_req body);
    /**
     * UpdatePinOtp and UpdatePinByOtp read different classes, getforgetpin_res_dto and
     * getforgetpin_res, so the two steps need separate response handling.
     */
    @POST("UpdatePinOtp")
    Call<getforgetpin_res_dto> getresforgotpinotp(@HeaderMap Map<String, String> headers, @Body pin_otp_dto body);
    /**
     * Posts a pin_forgot_dto and reads getforgetpin_res.
     */
    @POST("UpdatePinByOtp")
    Call<getforgetpin_res> getresforgotpin(@HeaderMap Map<String, String> headers, @Body pin_forgot_dto body);

}
