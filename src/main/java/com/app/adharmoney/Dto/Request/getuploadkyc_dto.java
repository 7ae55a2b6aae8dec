package com.app.adharmoney.Dto.Request;

/**
 * Body type of UploadKyc; no screen builds one.
 */
public class getuploadkyc_dto {
}
