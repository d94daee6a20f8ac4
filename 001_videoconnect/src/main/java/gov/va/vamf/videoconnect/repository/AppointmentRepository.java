/*
 * Reads stored appointments by patient, by patient within a date range, or by conference. Spring
 * Data MongoDB runs each annotated query, putting the method's arguments into ?0, ?1 and so on in
 * order.
 */
package gov.va.vamf.videoconnect.repository;

import gov.va.vamf.videoconnect.common.domain.Appointment;

import java.util.Date;
import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.data.mongodb.repository.Query;

/**
 * The stored appointments, by id. A patient is matched on both parts of its identifier.
 */
public interface AppointmentRepository extends MongoRepository<Appointment, String> {

	/**
	 * $elemMatch needs both the authority and the unique id to match on the same patient entry, so
	 * one patient's authority and another patient's id in one appointment never make a match.
	 */
	@Query("{ 'patients.patient' : { $elemMatch : { 'id.assigningAuthority' : ?0, 'id.uniqueId' : ?1 } } }")
	List<Appointment> findAppointmentsByPatientId(String assigningAuthority, String uniqueId);

	/**
	 * Both ends of the date range are inclusive ($gte and $lte).
	 */
	@Query("{ 'patients.patient' : { $elemMatch : { 'id.assigningAuthority' : ?0, 'id.uniqueId' : ?1 } }, 'dateTime' : { $gte : ?2, $lte : ?3 } }")
	List<Appointment> findAppointmentsByPatientId(String assigningAuthority, String uniqueId, Date start, Date end);

	/**
	 * The conference is matched exactly, in the meeting room of any provider or any patient.
	 */
	@Query("{ $or : [ { 'providers.provider.virtualMeetingRoom.conference' : ?0 }, { 'patients.patient.virtualMeetingRoom.conference' : ?0 } ] }")
	Appointment findAppointmentsByConferenceId(String conferenceId);
}
