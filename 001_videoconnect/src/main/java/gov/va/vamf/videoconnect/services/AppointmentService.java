/*
 * Implements the appointment rules behind the REST resource on top of AppointmentRepository:
 * creation, cancellation, lookups by id, patient or conference, and deletion. Create and cancel
 * first run Bean Validation through a shared static validator. They collect every violation into a
 * ValidationErrors that carries the request and throw a typed exception holding the errors. After
 * that they apply a status check before touching the repository. Lookups reject blank keys and
 * missing records with an InvalidAppointmentException built by createValidationException, while
 * delete reports a miss by returning false.
 */
package gov.va.vamf.videoconnect.services;

import gov.va.vamf.videoconnect.common.domain.Appointment;
import gov.va.vamf.videoconnect.common.domain.AppointmentType;
import gov.va.vamf.videoconnect.common.domain.CancelAppointmentRequest;
import gov.va.vamf.videoconnect.common.domain.Status;
import gov.va.vamf.videoconnect.common.domain.StatusCode;
import gov.va.vamf.videoconnect.common.domain.ValidationError;
import gov.va.vamf.videoconnect.common.domain.ValidationErrors;
import gov.va.vamf.videoconnect.repository.AppointmentRepository;
import gov.va.vamf.videoconnect.services.exceptions.AppointmentCancelValidationException;
import gov.va.vamf.videoconnect.services.exceptions.AppointmentNotFoundException;
import gov.va.vamf.videoconnect.services.exceptions.AppointmentValidationException;
import gov.va.vamf.videoconnect.services.exceptions.InvalidAppointmentException;
import gov.va.vamf.videoconnect.common.utils.DateHelper;
import gov.va.vamf.videoconnect.common.utils.NullChecker;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.validator.messageinterpolation.ResourceBundleMessageInterpolator;
import org.hibernate.validator.resourceloading.AggregateResourceBundleLocator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AppointmentService {

	/**
	 * Built once when the class loads and shared by all calls; the Bean Validation specification
	 * makes Validator instances thread-safe.
	 */
	private static final Validator validator = getValidator();
	private static final Logger logger = LoggerFactory.getLogger(AppointmentService.class);

	@Autowired
	private AppointmentRepository appointmentRepository;

	public Appointment createAppointment(final Appointment appointment) {
		// Order matters here. Constraint annotations are checked first, then the rule that a new
		// appointment carries no status code, and only then the duplicate-id check and insert in
		// saveAppointment.
		final Set<ConstraintViolation<Appointment>> validationErrors = validator.validate(appointment);
		if (!validationErrors.isEmpty()) {
			ValidationErrors<Appointment> validationResult = getValidationResult(appointment);
			// Every violation is converted, so the client receives all field errors at once, each
			// keyed by its property path.
			for (final ConstraintViolation<Appointment> error : validationErrors) {
				validationResult
						.addIfNotNull(new ValidationError(error.getMessage(), error.getPropertyPath().toString()));
			}
			throw new AppointmentValidationException(validationResult.getErrors());
		}
		validateCreateAppointmentStatus(appointment);
		return saveAppointment(appointment);
	}

	

	private Appointment saveAppointment(Appointment appointment) {
		ValidationErrors<Appointment> validationResult = getValidationResult(appointment);
		// An existing id is refused rather than overwritten. The error is keyed on "id" and raised
		// as InvalidAppointmentException, which the resource maps to 400.
		if (appointmentRepository.exists(appointment.getId())) {
			String messageFormat = "Appointment is allready exist with id  so appointment can't create.";
			logger.info(messageFormat);
			validationResult.addIfNotNull(new ValidationError(messageFormat, "id"));
			throw new InvalidAppointmentException(validationResult.getErrors());
		} else {
			// Defaults are filled in only after the duplicate check passes, so a rejected request
			// object is left unmodified.
			setAppointmentStatusIfMissing(appointment);
			setAppointmentTypeIfMissing(appointment);
			return appointmentRepository.insert(appointment);
		}
	}

	private void setAppointmentStatusIfMissing(Appointment appointment) {
			// Assigns a fresh FUTURE status on every create. validateCreateAppointmentStatus has
			// already refused any incoming status with a code, so at most a status object with a
			// null code is replaced here.
			logger.info("Appointment status  default  to FUTURE.");
			Status status = new Status();
			status.setDescription(StatusCode.FUTURE.toString());
			status.setCode(StatusCode.FUTURE);
			appointment.setStatus(status);
	}

	private void setAppointmentTypeIfMissing(Appointment appointment) {
		// Only a null type is set to REGULAR; a supplied type is kept.
		if (appointment.getType() == null) {
			appointment.setType(AppointmentType.REGULAR);
		}
	}

	public Appointment updateAppointment(CancelAppointmentRequest cancelAppointment) {
		Set<ConstraintViolation<CancelAppointmentRequest>> validationErrors = validator.validate(cancelAppointment);
		if (!validationErrors.isEmpty()) {
			ValidationErrors<CancelAppointmentRequest> validationResult = getValidationResult(cancelAppointment);
			for (final ConstraintViolation<CancelAppointmentRequest> error : validationErrors) {
				validationResult
						.addIfNotNull(new ValidationError(error.getMessage(), error.getPropertyPath().toString()));
			}
			throw new AppointmentCancelValidationException(validationResult.getErrors());
		}
		// Runs only after the constraint checks pass. A bad status raises the same
		// AppointmentCancelValidationException type as a constraint failure, so the resource
		// answers 400 either way.
		validateCancelAppointmentStatus(cancelAppointment);

		return cancelAppointment(cancelAppointment);
	}

	
	private Appointment cancelAppointment(CancelAppointmentRequest cancelAppointment) {
		// Loads the stored appointment and changes only its status, so every other stored field
		// survives the cancel when the whole record is saved back.
		Appointment appointment = appointmentRepository.findOne(cancelAppointment.getId());
		if (appointment != null) {
			appointment.setStatus(cancelAppointment.getStatus());
			return appointmentRepository.save(appointment);
		} else {
			logger.info("Appointment is not found so appointment can't cancel.");
			ValidationErrors<CancelAppointmentRequest> validationResult = getValidationResult(cancelAppointment);
			validationResult
					.addIfNotNull(new ValidationError("Appointment is not found so appointment can't cancel.", "id"));
			throw new AppointmentNotFoundException(validationResult.getErrors());
		}

	}

	/**
	 * Wraps an empty error collection around the request so error responses can carry the
	 * offending object. createValidationException below builds its collection without one.
	 */
	private <T> ValidationErrors<T> getValidationResult(T input) {
		ValidationErrors<T> validationResult = new ValidationErrors<T>();
		validationResult.setRequestObject(input);
		return validationResult;
	}
	private static Validator getValidator() {
		// Messages are resolved from the validation_messages resource bundle through the aggregate
		// locator. The annotation silences a deprecation warning raised by this builder chain.
		@SuppressWarnings("deprecation")
		Validator validator = Validation.byDefaultProvider().configure()
		  .messageInterpolator( new ResourceBundleMessageInterpolator(
		     new AggregateResourceBundleLocator( Arrays.asList( "validation_messages" ) )
		  ) )
		  .buildValidatorFactory().getValidator();
		return validator;
	}

	 
	public Appointment getAppointment(String id) {
		// Null, whitespace-only and unknown ids all produce the same not-found error keyed on
		// "id". A known id costs two repository calls, exists and then findOne.
		if (id == null || "".equals(id.trim())||!appointmentRepository.exists(id)) {
			throw createValidationException("Appointment is not found with id: "+id+".", "id");
		}
		return appointmentRepository.findOne(id);
	}

	public List<Appointment> getAppointmentsByPatientId(String assigningAuthority,String uniqueId) {
		// A null or blank uniqueId is rejected before the repository is queried.
		if (uniqueId == null || "".equals(uniqueId.trim())) {
			throw createValidationException("Assigning Authority or  unique Id can't be null or empty", "patientId");
		}
		return appointmentRepository.findAppointmentsByPatientId(assigningAuthority,uniqueId);
	}
	
	public List<Appointment> getAppointmentsByPatientIdAndDateRange(String assigningAuthority,String uniqueId,String startDate, String endDate) {
		
		// Both strings are parsed before the nullish checks below. The resource calls this method
		// only when both are non-nullish.
		Date appointmentStartDate  =  DateHelper.parseDate(startDate);
		Date appointmentEndDate  =  DateHelper.parseDate(endDate);
			// Each bound is adjusted through DateHelper only when its own string was non-nullish.
			if(NullChecker.isNotNullish(startDate)){
					appointmentStartDate = DateHelper.beginOfDate( appointmentStartDate);
          }
			if(NullChecker.isNotNullish(endDate)){
				   appointmentEndDate = DateHelper.endOfDay(appointmentEndDate);
          }
		// Both patient keys must be non-nullish here, whereas getAppointmentsByPatientId checks
		// only uniqueId.
		if(NullChecker.isNotNullish(assigningAuthority) && NullChecker.isNotNullish(uniqueId)){
			return appointmentRepository.findAppointmentsByPatientId(assigningAuthority,uniqueId,appointmentStartDate,appointmentEndDate);
		}else{
		throw createValidationException("Assigning Authority or  unique Id can't be null or empty", "patientId");
		}
	}

	public Appointment getAppointmentsByConferenceId(String conferenceId) {
		if (conferenceId == null || "".equals(conferenceId.trim())) {
			throw createValidationException("Conference Id id is can't be null or empty", "Conference Id");
		}
		Appointment appointment = appointmentRepository.findAppointmentsByConferenceId(conferenceId);
		// A missing match becomes an exception rather than a null result, so this method never
		// returns null.
		if(appointment==null) {
			throw createValidationException("Appointment is not found with conferenceId: "+conferenceId+".","conferenceId");
		} else {
		return appointment;
		}
	}

	/**
	 * The second argument is the field name the error is reported against, not an appointment id.
	 * These errors carry no request object.
	 */
	private InvalidAppointmentException createValidationException(String message, String id) {
		ValidationErrors<Appointment> errors = new ValidationErrors<Appointment>();
		errors.addIfNotNull(new ValidationError(message, id));
		return new InvalidAppointmentException(errors.getErrors());
	}

	private void validateCancelAppointmentStatus(CancelAppointmentRequest cancelAppointment) {
		Status status = cancelAppointment.getStatus();
		// A null status, a null code or any code other than the three cancel codes is rejected.
		// For example, a status with code FUTURE fails isValidCancelStatus and raises
		// AppointmentCancelValidationException keyed on "status".
		if (status == null||(status.getCode()==null) || !isValidCancelStatus(status.getCode())) {
			logger.info("Invalid cancel appointment status so appointment can't cancel.");
			ValidationErrors<CancelAppointmentRequest> validationResult = getValidationResult(cancelAppointment);
			validationResult.addIfNotNull(
					new ValidationError("Invalid cancel appointment status so appointment can't cancel.", "status"));
			throw new AppointmentCancelValidationException(validationResult.getErrors());
		}
	}

	private boolean isValidCancelStatus(StatusCode statusCode) {
		return ((StatusCode.CANCELLED_BY_PATIENT == statusCode) || (StatusCode.CANCELLED_BY_CLINIC == statusCode)
				|| (StatusCode.NO_SHOW == statusCode));
	}

	private void validateCreateAppointmentStatus(Appointment appointment) {
		// Creation rejects any incoming status that has a code, because the status is assigned on
		// save. A status object whose code is null passes this check.
		if ((appointment.getStatus() != null) && (appointment.getStatus().getCode() != null)) {
			throw createValidationException("Appointment status should be empty but it's has value.", "status");
		}

	}

	public boolean deleteAppointment(String appointmentId) {
		// The short-circuit keeps a nullish id away from the repository. False covers both a
		// nullish id and an unknown one, and the resource answers 200 for either.
		if (NullChecker.isNotNullish(appointmentId)&&appointmentRepository.exists(appointmentId)) {
			appointmentRepository.delete(appointmentId);
			return true;
		}else {
			return false;
		}

	}
}
