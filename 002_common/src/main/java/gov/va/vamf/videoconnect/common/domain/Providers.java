/*
 * Wraps a list of Provider elements for XML.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "providers", propOrder = { "provider" })
public class Providers {
	@XmlElement(required = true)
	protected List<Provider> provider;

	// Creates the list on the first call and returns that same list, so callers add providers
	// through it. Calling toString before any getProvider call prints provider=null.
	public List<Provider> getProvider() {
		if (provider == null) {
			provider = new ArrayList<Provider>();
		}
		return this.provider;
	}

	@Override
	public String toString() {
		return "Providers [provider=" + provider + "]";
	}

}
