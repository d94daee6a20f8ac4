/*
 * Fetches appointments from a remote video-visit service over REST. Each URL is built by appending
 * a path to vvsServiceURL, which comes from the vvs.service.url property or from the constructor.
 * Before any call, each id is rejected with IllegalArgumentException when NullChecker deems it
 * nullish or XSSValidator flags it. One JAX-RS client serves all requests. Lookups by id and by
 * patient rethrow BadRequestException, while the conference-id lookup logs it and returns null.
 * Patient lookups default to a window from today to 90 days ahead and drop appointments with a
 * missing status or a cancelled, no-show or similar code.
 */
package gov.va.vamf.videoconnect.veteran.services;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.domain.StatusCode;
import gov.va.vamf.videoconnect.common.utils.DateHelper;
import gov.va.vamf.videoconnect.common.utils.NullChecker;
import gov.va.vamf.videoconnect.common.utils.XSSValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ws.rs.BadRequestException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.GenericType;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * The class to get appointment and video visit information.
 *
 */
@Service
public class AppointmentVideoVisitService {
	/**
	 * Paths such as "appointment/" are concatenated straight onto this value, so it needs a
	 * trailing slash to form a valid URL.
	 */
	@Value("${vvs.service.url}")
	private String vvsServiceURL;
	private static final Logger logger = LoggerFactory.getLogger(AppointmentVideoVisitService.class);
	/**
	 * Created once per service instance and reused by every request through getRestClient.
	 */
	private final Client client = ClientBuilder.newBuilder().build();

	public AppointmentVideoVisitService() {
	}

	/**
	 * Sets the base URL directly, bypassing the property injection on the field.
	 */
	public AppointmentVideoVisitService(String serviceURL) {
		this.vvsServiceURL = serviceURL;
	}

	/**
	 * Get an appointment using appointment id.
	 * 
	 * @param appointmentId
	 *            - the id of the appointment.
	 * @return - the appointment.
	 */
	public Appointment getAppointment(String appointmentId) {
		// Fails before any network call, so no request is sent for an empty or flagged id.
		validateInput(appointmentId);
		try {
			logger.info("connecting to " + vvsServiceURL);
			// The JSON body is mapped to Appointment. Error statuses surface as JAX-RS exceptions,
			// and only BadRequestException is logged here before being rethrown.
			return getRestClient()
					.target(vvsServiceURL + "appointment/" + appointmentId)
					.request()
					.accept(MediaType.APPLICATION_JSON)
					.get(Appointment.class);
		} catch (BadRequestException exception) { 
			logger.error("Appoitnment exception message:", exception);
			throw exception;
		}
	}

	/**
	 * Get an appointment using conference id.
	 * 
	 * @param conferenceId
	 *            vvs conferance id.
	 * @return an appointment.
	 */
	public Appointment getAppointmentByConferenceId(String conferenceId) {
		validateInput(conferenceId);
		try {
			logger.info("connecting to " + vvsServiceURL);
			// Unlike getAppointment, this lookup asks the remote service for XML.
			return getRestClient()
					.target(vvsServiceURL + "appointment/conference-id/" + conferenceId).request()
					.accept(MediaType.APPLICATION_XML).get(Appointment.class);
		} catch (BadRequestException exception) {
			// When the remote error response carries a body, that body replaces the exception
			// message in the log, so the service's own reason is recorded.
			Response response = exception.getResponse();
			String message = exception.getMessage();
			if (response != null) {
                if (response.hasEntity()){
                    message = response.readEntity(String.class);
                }
            }
	        logger.error("Appoitnment conference-id exception:" + message, exception);
	        // Callers get null for a rejected conference id and must treat it as a failed lookup.
	        return null;
		}

	}
	
	public List<Appointment> getAppointmentsByPatientIdAndDateRange(String assigningAuthority, String uniqueId, String startDate, String endDate) {
		// Example: with neither date given, the query uses today's formatted date and the date 90
		// days ahead. A start or end date that is given is passed as is.
		String appointmentStartDate = DateHelper.formatDate(new Date());
		String appointmentEndDate = DateHelper.formatDate(DateHelper.get90DaysFromNow());
		if (NullChecker.isNotNullish(startDate)) {
			appointmentStartDate = startDate;
		}
		if (NullChecker.isNotNullish(endDate)) {
			appointmentEndDate = endDate;
		}
		
		try {
			// Validation sits inside the try, but its IllegalArgumentException is not a
			// BadRequestException, so it propagates without being logged here.
			validateInput(assigningAuthority);
			validateInput(uniqueId);
			logger.info("connecting to " + vvsServiceURL);
			List<Appointment> appointments = getRestClient()
					.target(vvsServiceURL + "appointment/patient/id/" + assigningAuthority + "/" + uniqueId + "/appointments").queryParam("startDate", appointmentStartDate).queryParam("endDate", appointmentEndDate).request()
					.accept(MediaType.APPLICATION_JSON).get(new GenericType<List<Appointment>>(){});
			
			// Even when the date range is supplied, status filtering still applies to the returned
			// list.
			return filterFutureAppointments(appointments);
			
		} catch (BadRequestException exception) { 
			logger.error("Appoitnment exception message:", exception);
			throw exception;
		}
	}
	
	/**
	 * Returns a new list, empty when the response is null, with kept appointments in their
	 * response order.
	 */
	private List<Appointment> filterFutureAppointments(List<Appointment> appointments){
		List<Appointment> filterAppointments = new ArrayList<Appointment>();
		if(appointments != null) {
			List<StatusCode> filterStatus = Arrays.asList(StatusCode.NO_SHOW,
					StatusCode.CANCELLED_BY_CLINIC,
					StatusCode.NO_SHOW_AND_AUTO_RE_BOOK,
					StatusCode.INPATIENT_APPOINTMENT,
					StatusCode.CANCELLED_BY_PATIENT,
					StatusCode.CANCELLED_BY_PATIENT_AND_AUTO_REBOOK,
					StatusCode.NO_ACTION_TAKEN);
			
			// Only appointments with a known status outside the filtered ones are kept
			for(Appointment appointment: appointments) {
				// Appointments with no status or no status code are dropped, not kept.
				if(appointment.getStatus() != null && appointment.getStatus().getCode() != null) {
						StatusCode code = appointment.getStatus().getCode();							
						if(!filterStatus.contains(code)) {
							filterAppointments.add(appointment);
						}
				}
			}
		}
				 
		return filterAppointments;
	}
	
	/**
	 * One client serves every call.
	 */
	private Client getRestClient() {
		return client;
	}
	
	/**
	 * Shared guard for every id. Nullish values fail first, so the XSS check never receives them.
	 */
	private void validateInput(String id) {
		if (NullChecker.isNullish(id)) {
			throw new IllegalArgumentException("Id can't null or empty.");
		}
		checkForXSSInjection(id);
	}
	
	private void checkForXSSInjection(String value) {
		// A new validator is created for each check.
		XSSValidator validator = new XSSValidator();
		if(validator.hasXSSInjection(value)) {
			throw new IllegalArgumentException("XSS detected. Invalid data.");
		}
	}	
}
