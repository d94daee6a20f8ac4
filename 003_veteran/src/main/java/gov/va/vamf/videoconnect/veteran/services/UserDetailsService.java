/*
 * Builds a UserInfo for the caller from the current Spring Security context. That context must
 * hold an OAuth2Authentication whose principal is an AppUser; a missing authentication or any
 * other type fails with a runtime exception. Patient fields are copied first, and the patient
 * identifier, when present, becomes a new PersonIdentifier. Facility name and vistaLocation come
 * from the MhpUser.
 */
package gov.va.vamf.videoconnect.veteran.services;

import gov.va.vamf.videoconnect.common.domain.PersonIdentifier;
import gov.va.vamf.videoconnect.common.mhp.domain.AppUser;
import gov.va.vamf.videoconnect.common.mhp.domain.MhpPatient;
import gov.va.vamf.videoconnect.common.mhp.domain.MhpPatientIdentifier;
import gov.va.vamf.videoconnect.common.mhp.domain.MhpUser;
import gov.va.vamf.videoconnect.veteran.domain.UserInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.stereotype.Service;

/**
 * The class to get user detail from the session.
 *
 */

@Service
public class UserDetailsService {
	
	private static final Logger logger = LoggerFactory.getLogger(UserDetailsService.class);
	
	public UserInfo getUserDetails() {
		OAuth2Authentication auth = (OAuth2Authentication) SecurityContextHolder.getContext().getAuthentication();

		AppUser user = (AppUser) auth.getPrincipal();
		MhpUser mhpUser = user.getUser();

		MhpPatient patient = mhpUser.getPatient();
		UserInfo userInfo = new UserInfo();
	
		// Without a patient, name, birth date, id and identifier stay unset, and the log line
		// below prints a null display name.
		if (patient != null) {
			userInfo.setDateOfBirth(patient.getDateOfBirth());
			userInfo.setDisplayName(patient.getDisplayName());
			userInfo.setFirstName(patient.getFirstName());
			userInfo.setLastName(patient.getLastName());
			userInfo.setId(patient.getId());
			MhpPatientIdentifier patientUserIdentifier = patient.getPatientIdentifier();
			if (patientUserIdentifier != null) {
				// Only assigning authority and unique id are copied into the separate
				// PersonIdentifier type returned to clients.
				PersonIdentifier personIdentifier = new PersonIdentifier();
				personIdentifier.setAssigningAuthority(patientUserIdentifier.getAssigningAuthority());
				personIdentifier.setUniqueId(patientUserIdentifier.getUniqueId());
				userInfo.setUserIdentifier(personIdentifier);
			}
		}
		if (mhpUser != null) {
			userInfo.setFacilityName(mhpUser.getFacilityName());
			userInfo.setVistaLocation(mhpUser.getVistaLocation());
		}
		logger.info("Requested user info for " +userInfo.getDisplayName());		
		return userInfo;
	}

}
