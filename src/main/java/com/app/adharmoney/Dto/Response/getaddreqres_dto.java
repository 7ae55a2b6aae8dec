package com.app.adharmoney.Dto.Response;

public class getaddreqres_dto {
}
