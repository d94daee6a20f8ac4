/*
 * Enumerates appointment statuses, each paired with a short text code that getCode and toString
 * both return, so CHECKED_IN prints as CI.
 */
package gov.va.vamf.videoconnect.common.domain;

public enum StatusCode {
	CHECKED_IN("CI"), CHECKED_OUT("CO"), NO_ACTION_TAKEN("NT"), NO_SHOW("N"), CANCELLED_BY_CLINIC("C"), NO_SHOW_AND_AUTO_RE_BOOK(
			"NA"), CANCELLED_BY_CLINIC_AND_AUTO_RE_BOOK(
					"CA"), INPATIENT_APPOINTMENT(
							"I"), CANCELLED_BY_PATIENT("PC"), CANCELLED_BY_PATIENT_AND_AUTO_REBOOK("PCA"), FUTURE("F"), NON_COUNT(
									"NT"), DELETED("D"), ACTION_REQUIRED("AR");

	private String code;

	StatusCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	@Override
	public String toString() {
		return code;
	}
}
