package com.app.adharmoney.Dto.Request;

/**
 * Body type of aeps/AepsLedgerReport; no screen builds one.
 */
public class aeps_ledger_req {
}
