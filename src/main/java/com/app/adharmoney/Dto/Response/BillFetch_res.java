package com.app.adharmoney.Dto.Response;

public class BillFetch_res {
    public static class BillerResponse {
    }

    public static class BillInfo {
    }
}
