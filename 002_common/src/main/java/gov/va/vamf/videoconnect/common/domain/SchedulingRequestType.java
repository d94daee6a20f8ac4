/*
 * Lists scheduling request types, each tied to a one-letter code.
 */
package gov.va.vamf.videoconnect.common.domain;

public enum SchedulingRequestType {
	NEXT_AVAILABLE_APPT("N"), 
	OTHER_THAN_NEXT_AVAILABLE_CLINICIAN_REQUESTED("C"), 
	OTHER_THAN_NEXT_AVAILABLE_PATIENT_REQUESTED("P"), 
	WALKIN_APPTOINTMENT("W"), 
	MULTIPLE_APPTOINTMENT_BOOKING("M"),
	AUTO_REBOOK("A"), 
	OTHER_THAN_NEXT_AVAILABLE_APPOINTMENT("O");
	
	private String code;
	
	SchedulingRequestType(String code){
		this.code = code;
	}

	/**
	 * Returns the letter instead of the constant name, so NEXT_AVAILABLE_APPT prints as N.
	 */
	@Override
	public String toString() {
		return code;
	}
	
	
}
