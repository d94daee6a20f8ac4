/*
 * Enumerates appointment types, each carrying a fixed integer code from 1 to 11 in declaration
 * order, which getCode returns.
 */
package gov.va.vamf.videoconnect.common.domain;

public enum AppointmentType {
	COMPENSATION_AND_PENSION(1), CLASS_II_DENTAL(2), ORGAN_DONORS(3), EMPLOYEE(4), PRIMA_FACIA(5), RESEARCH(6), COLLATERAL_OF_VET(
			7), SHARING_AGREEMENT(8), REGULAR(
					9), COMPUTER_GENERATED(
							10), SERVICE_CONNECTED(11);

	private int code;

	AppointmentType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
