/*
 * Spring Security user that carries the authenticated MhpUser alongside the name, password and
 * authorities, plus a mutable last-request time; the account status flags it passes to the base
 * class are fixed for every instance.
 */
package gov.va.vamf.videoconnect.common.mhp.domain;

import java.util.Collection;
import java.util.Date;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class AppUser extends User {

	private static final long serialVersionUID = -2911353666734200370L;
	
	private MhpUser user;
	
	/**
	 * Each flag is static and true, so every AppUser reaches the base User constructor as enabled,
	 * unexpired and unlocked.
	 */
	private static boolean enabled = true;
	private static boolean accountNonExpired = true;
	private static boolean credentialsNonExpired = true;
	private static boolean accountNonLocked = true;
	
	/**
	 * Null until setLastRequest is called, because the constructor never sets it.
	 */
	private Date lastRequest;
		

	public AppUser(String username, String password, Collection<? extends GrantedAuthority> authorities, MhpUser authenticatedUser) {
		super(username, password, enabled, credentialsNonExpired, accountNonLocked, accountNonExpired, authorities);
		user = authenticatedUser;
	}

	public MhpUser getUser() {
		return user;
	}
	
	public Date getLastRequest() {
		return lastRequest;
	}

	public void setLastRequest(Date lastRequest) {
		this.lastRequest = lastRequest;
	}
	
	
	

}
