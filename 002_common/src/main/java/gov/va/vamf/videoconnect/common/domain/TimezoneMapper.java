package gov.va.vamf.videoconnect.common.domain;

import gov.va.vamf.videoconnect.common.utils.NullChecker;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Used on a String property so that an incoming numeric zone id, such as "4", is replaced by its
 * abbreviation, "Pacific Standard Time(PST)".
 */
public class TimezoneMapper extends XmlAdapter<String, String> {

	/**
	 * Maps a numeric zone id to the time zone's abbreviation; null if unknown or not a number.
	 */
	@Override
	public String unmarshal(String vt) throws Exception {
		if (NullChecker.isNotNullish(vt)) {
			try{
				// Text that is not a number throws NumberFormatException, which is turned into a
				// null result below.
				TimeZone timeZone =  TimeZone.getTimezoneByZoneId(Integer.parseInt(vt));
				if(timeZone!=null){
					return timeZone.getAbbreviation();
				}
			}catch(NumberFormatException nfe){
				return null;
			}
		}
		return null;
	}

	/**
	 * Outgoing values are written unchanged, so a round trip does not restore the numeric id.
	 */
	@Override
	public String marshal(String boundValue) throws Exception {
		return boundValue;
	}
}
