package com.app.adharmoney.Dto.Response;

public class bcreg_res_dto {
}
