/*
 * Holds a clinic's ien and name as a serializable value mapped to XML, where only the two
 * annotated fields are bound and name is marked required.
 */
package gov.va.vamf.videoconnect.common.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Clinic implements Serializable {
	private static final long serialVersionUID = 8182035205059410933L;

	@XmlElement
	private String ien;
	@XmlElement(required = true)
	private String name;

	/**
	 * The no-argument constructor lets JAXB create an empty instance and then fill its fields
	 * during unmarshalling.
	 */
	public Clinic() {
	}


	public Clinic(String ien, String name) {
		super();
		this.ien = ien;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getIen() {
		return ien;
	}

	public void setIen(String ien) {
		this.ien = ien;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Clinic [ien=" + ien + ", name=" + name + "]";
	}

}
