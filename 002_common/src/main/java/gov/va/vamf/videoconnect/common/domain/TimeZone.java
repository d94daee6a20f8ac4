/*
 * Holds a fixed catalogue of time zones. Each constant pairs a GMT offset string, a numeric zone
 * id and a display label. The two static lookups map an id or an offset back to a constant. Both
 * scan values() in declaration order and return the first match, so the order of the constants
 * decides which one wins when values are shared. JSON output carries the display label, and
 * TimezoneMapper turns an id string into that label through getTimezoneByZoneId.
 */
package gov.va.vamf.videoconnect.common.domain;

import com.fasterxml.jackson.annotation.JsonValue;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum TimeZone {

	/**
	 * Each entry is (offset, id, label); ids are neither sorted nor contiguous, running from 0 to
	 * 301, and many entries share an offset.
	 */
	Morocco_Standard_Time("GMT+00:00",84,"Morocco Standard Time(MST)"),
	UTC("GMT+00:00",92,"Universal Coordinated Time(UTC)"),
	GMT_Standard_Time("GMT+00:00",85,"GMT Standard Time(GMT)"),
	Greenwich_Standard_Time("GMT+00:00",90,"Greenwich Standard Time(GMT)"),
	Central_Europe_Standard_Time("GMT+01:00",100,"Central Europe Standard Time(CEST)"),
	Romance_Standard_Time("GMT+01:00",105,"Romance Standard Time(RST)"),
	W_Europe_Standard_Time("GMT+01:00",110,"West Europe Standard Time(WEST)"),
	Central_European_Standard_Time("GMT+01:00",95,"Central European Standard Time(CEST)"),	
	W_Central_Africa_Standard_Time("GMT+01:00",113,"West Central Africa Standard Time(WCAST)"),		
	Namibia_Standard_Time("GMT+01:00",141,"Namibia Standard Time(NST)"),	
	Jordan_Standard_Time("GMT+02:00",129,"Jordan Standard Time(JST)"),	
	GTB_Standard_Time("GMT+02:00",130,"GTB Standard Time(GST)"),	
	Middle_East_Standard_Time("GMT+02:00",131,"Middle East Standard Time(MEST)"),	
	Egypt_Standard_Time("GMT+02:00",120,"Egypt Standard Time(EST)"),	
	Syria_Standard_Time("GMT+02:00",133,"Syria Standard Time(SST)"),	
	E_Europe_Standard_Time("GMT+02:00",115,"East Europe Standard Time(EEST)"),	
	South_Africa_Standard_Time("GMT+02:00",140,"South Africa Standard Time(SAST)"),	
	FLE_Standard_Time("GMT+02:00",125,"FLE Standard Time(FST)"),	
	Turkey_Standard_Time("GMT+02:00",134,"Turkey Standard Time(TST)"),	
	Jerusalem_Standard_Time("GMT+02:00",135,"Jerusalem Standard Time(JST)"),	
	Kaliningrad_Standard_Time("GMT+02:00",159,"Kaliningrad Standard Time(KST)"),	
	Arab_Standard_Time("GMT+03:00",150,"Arab Standard Time(AST)"),	
	Arabic_Standard_Time("GMT+03:00",158,"Arabic Standard Time(AST)"),
	Belarus_Standard_Time("GMT+03:00",151,"Belarus Standard Time(BST)"),
	Russian_Standard_Time("GMT+03:00",145,"Russian Standard Time(RST)"),
	E_Africa_Standard_Time("GMT+03:00",155,"East Africa Standard Time(EAST)"),
	Iran_Standard_Time("GMT+03:30",160,"Iran Standard Time(IRST)"),
	Arabian_Standard_Time("GMT+04:00",165,"Arabian Standard Time(AST)"),
	Azerbaijan_Standard_Time("GMT+04:00",169,"Azerbaijan Standard Time(AZST)"),
	Russian_Standard_Time_3("GMT+04:00",174,"Russian Standard Time 3(RST3)"),
	Mauritius_Standard_Time("GMT+04:00",172,"Mauritius Standard Time(MST)"),
	Georgian_Standard_Time("GMT+04:00",173,"Georgian Standard Time(GST)"),
	Caucasus_Standard_Time("GMT+04:00",170,"Caucasus Standard Time(CAST)"),
	Afghanistan_Standard_Time("GMT+04:30",175,"Afghanistan Standard Time(AFT)"),
	Ekaterinburg_Standard_Time("GMT+05:00",180,"Ekaterinburg Standard Time(EKST)"),
	West_Asia_Standard_Time("GMT+05:00",185,"West Asia Standard Time(WAST)"),
	Pakistan_Standard_Time("GMT+05:00",184,"Pakistan Standard Time(PST)"),	
	Sri_Lanka_Standard_Time("GMT+05:30",200,"SriLanka Standard Time(SLST)"),
	India_Standard_Time("GMT+05:30",190,"India Standard Time(IST)"),
	Nepal_Standard_Time("GMT+05:45",193,"Nepal Standard Time(NEST)"),	
	Central_Asia_Standard_Time("GMT+06:00",195,"Central Asia Standard Time(CAST)"),
	Bangladesh_Standard_Time("GMT+06:00",196,"Bangladesh Standard Time(BST)"),
	N_Central_Asia_Standard_Time("GMT+06:00",201,"North Central Asia Standard Time(NCAST)"),
	Myanmar_Standard_Time("GMT+06:30",203,"Myanmar Standard Time(MST)"),
	S_E_Asia_Standard_Time("GMT+07:00",205,"South East Asia Standard Time(SEAST)"),
	North_Asia_Standard_Time("GMT+07:00",227,"North Asia Standard Time(NAST)"),
	China_Standard_Time("GMT+08:00",210,"China Standard Time(CST)"),
	/**
	 * Shares id 227 with North_Asia_Standard_Time, which is declared earlier, so
	 * getTimezoneByZoneId(227) never returns this constant, and "GMT+08:00" resolves to
	 * China_Standard_Time; only the constant name reaches it.
	 */
	North_Asia_East_Standard_Time("GMT+08:00",227,"North Asia East Standard Time(NAEST)"),
	Singapore_Standard_Time("GMT+08:00",215,"Singapore Standard Time(SST)"),
	W_Australia_Standard_Time("GMT+08:00",225,"West Australia Standard Time(WAST)"),
	Taipei_Standard_Time("GMT+08:00",220,"Taipei Standard Time(TST)"),
	Ulaanbaatar_Standard_Time("GMT+08:00",228,"Ulaanbaatar Standard Time(ULST)"),
	Tokyo_Standard_Time("GMT+09:00",235,"Tokyo Standard Time(TST)"),
	Korea_Standard_Time("GMT+09:00",230,"Korea Standard Time(KST)"),
	Yakutsk_Standard_Time("GMT+09:00",240,"Yakutsk Standard Time(YST)"),
	Cen_Australia_Standard_Time("GMT+09:30",250,"Central Australia Standard Time(CAST)"),
	Adelaide("GMT+09:30",251,"Adelaide Standard Time(ADST) "),
	East_Australia_Standard_Time("GMT+10:00",260,"East Australia Standard Time(EAST)"),
	AUS_Australia_Standard_Time("GMT+10:00",255,"Australia Standard Time(AST)"),
	Canberra_Melbourne_Sydney("GMT+10:00",256,"Canberra Melbourne Sydney(CMS)"),
	West_Pacific_Standard_Time("GMT+10:00",275,"West Pacific Standard Time(WSST)"),
	Tasmania_Standard_Time("GMT+10:00",265,"Tasmania Standard Time(TAST)"),
	Hobart("GMT+10:00",266,"Hobart Standard Time(HST)"),
	Vladivostok_Standard_Time("GMT+10:00",270,"Vladivostok Standard Time(VLST)"),
	Central_Pacific_Standard_Time("GMT+11:00",280,"Central Pacific Standard Time(CPST)"),
	Russia_Time_Zone_11("GMT+11:00",295,"Russia Time Zone 11(RTZ)"),
	New_Zealand_Standard_Time("GMT+12:00",290,"NewZealand Standard Time(NZST)"),
	UTC_12("GMT+12:00",284,"UTC 12(UTC)"),
	Fiji_Islands_Standard_Time("GMT+12:00",285,"Fiji Islands Standard Time(FIST)"),
	Magadan_Standard_Time("GMT+12:00",281,"Magadan Standard Time(MST)"),
	Tonga_Standard_Time("GMT+13:00",300,"Tonga Standard Time(TOST)"),
	Samoa_Standard_Time("GMT+13:00",1,"Samoa Standard Time(SAST)"),
	/**
	 * Negative offsets come after all positive ones; for "GMT-05:00" the first declared match is
	 * U_S_Eastern_Standard_Time (id 40), not Eastern_Standard_Time (id 35).
	 */
	Dateline_Standard_Time("GMT-12:00",0,"Dateline Standard Time(DST)"),
	UTC_11("GMT-11:00",6,"UTC 11(UTC)"),
	Hawaiian_Standard_Time("GMT-10:00",2,"Hawaiian Standard Time(HST)"),
	Alaskan_Standard_Time("GMT-09:00",3,"Alaskan Standard Time(AKST)"),
	Pacific_Standard_Time("GMT-08:00",4,"Pacific Standard Time(PST)"),	
	Mexico_Pacific_Standard_Time("GMT-08:00",5,"Mexico Pacific Standard Time(PST)"),
	Mountain_Standard_Time("GMT-07:00",10,"Mountain Standard Time(MST)"),
	Mexico_Standard_Time_2("GMT-07:00",13,"Mexico Standard Time 2(MST)"),
	Mexico_Mountain_Standard_Time("GMT-07:00",12,"Mexico Mountain Standard Time(MST)"),
	U_S_Mountain_Standard_Time("GMT-07:00",15,"Mountain Standard Time(MST)"),
	Canada_Central_Standard_Time("GMT-06:00",25,"Canada Central Standard Time(CST)"),
	Mexico_Standard_Time("GMT-06:00",30,"Mexico Standard Time(MST)"),
	Mexico_Central_Standard_Time("GMT-06:00",29,"Mexico Central Standard Time(CST)"),
	Central_Standard_Time("GMT-06:00",20,"Central Standard Time(CST)"),
	Central_America_Standard_Time("GMT-06:00",33,"Central America Standard Time(CST)"),
	U_S_Eastern_Standard_Time("GMT-05:00",40,"Eastern Standard Time(EST)"),
	Eastern_Standard_Time("GMT-05:00",35,"Eastern Standard Time(EST)"),
	Mexico_Eastern_Standard_Time("GMT-05:00",301,"Mexico Eastern Standard Time(EST)"),
	S_A_Pacific_Standard_Time("GMT-05:00",45,"South America Pacific Standard Time(PST)"),
	Venezuela_Standard_Time("GMT-04:30",47,"Venezuela Standard Time(VST)"),
	S_A_Western_Standard_Time("GMT-04:00",55,"South America Western Standard Time(SAWST)"),
	Central_Brazilian_Standard_Time("GMT-04:00",58,"Central Brazilian Standard Time(CBST)"),
	Atlantic_Standard_Time("GMT-04:00",50,"Atlantic Standard Time(AST)"),
	Paraguay_Standard_Time("GMT-04:00",59,"Paraguay Standard Time(PST)"),
	Newfoundland_Standard_Time("GMT-03:30",60,"Newfoundland Standard Time(NST)"),
	Pacific_S_A_Standard_Time("GMT-03:00",56,"Pacific South America Standard Time(PSAST)"),
	Bahia_Standard_Time("GMT-03:00",71,"Bahia Standard Time(BST)"),
	Montevideo_Standard_Time("GMT-03:00",74,"Montevideo Standard Time(MST)"),
	Greenland_Standard_Time("GMT-03:00",73,"Greenland Standard Time(GST)"), 
	S_A_Eastern_Standard_Time("GMT-03:00",70,"South America Eastern Standard Time(SAST)"),
	Argentina_Standard_Time("GMT-03:00",69,"Argentina Standard Time(AST)"),		
	E_South_America_Standard_Time("GMT-03:00",65,"East South America Standard Time(ESAST)"),
	Mid_Atlantic_Standard_Time("GMT-02:00",75,"Mid Atlantic Standard Time(MAST)"),
	UTC_2("GMT-02:00",76,"UTC 2(UTC)"),
	Cape_Verde_Standard_Time("GMT-01:00",83,"Cape Verde Standard Time(CVST)"),
	Azores_Standard_Time("GMT-01:00",80,"Azores Standard Time(AST)");

	/**
	 * Offset in the form GMT+HH:MM or GMT-HH:MM; only getTimezoneByValue matches against it,
	 * case-insensitively.
	 */
	private String gmtValue;
	/**
	 * External numeric key resolved by getTimezoneByZoneId; boxed, but every constant supplies a
	 * value.
	 */
	private Integer zoneId;
	/**
	 * Despite the name, holds a full display label such as "Pacific Standard Time(PST)"; this is
	 * what toValue and TimezoneMapper hand out.
	 */
	private String abbreviation;
	
	

	/**
	 * With no label given, the offset string doubles as the label.
	 */
	TimeZone(String gmtValue, Integer zoneId) {
		this.gmtValue = gmtValue;
		this.zoneId = zoneId;
		this.abbreviation = gmtValue;
	}
	
	/**
	 * Fields are set only here and in the two-argument constructor, so each constant's values are
	 * fixed once the enum loads.
	 */
	TimeZone(String gmtValue, Integer zoneId, String abbreviation) {
		this.gmtValue = gmtValue;
		this.zoneId = zoneId;
		this.abbreviation = abbreviation;
	}

	public String getGMTValue() { 
		return gmtValue; 
	}
	
	public Integer getZoneId () { 
	    return zoneId; 
	}
	
	public String getAbbreviation () { 
	    return abbreviation; 
	}
	
	/**
	 * Linear scan over all constants: null input returns null without scanning, 92 yields UTC, 0
	 * yields Dateline_Standard_Time and an unknown id such as 999 yields null.
	 */
	public static TimeZone getTimezoneByZoneId(Integer zoneId){
		if(zoneId != null){
			for (TimeZone timezone : TimeZone.values()) {				
				// The left side is an Integer and the right an int, so == unboxes and compares
				// numbers; comparing two Integer objects with == would fail for ids outside the
				// small cached range.
				if (timezone.getZoneId() == (zoneId.intValue())) {
					return timezone;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns only the first constant with a given offset, so most constants cannot be reached
	 * this way: "GMT+00:00" yields Morocco_Standard_Time rather than UTC, and "gmt+01:00" yields
	 * Central_Europe_Standard_Time.
	 */
	public static TimeZone getTimezoneByValue(String gmtValue){
		if(gmtValue != null){
			for (TimeZone timezone : TimeZone.values()) {				
				// The match is exact apart from letter case, so "GMT+1:00" or "+01:00" find
				// nothing and the method falls through to null.
				if (timezone.gmtValue.equalsIgnoreCase(gmtValue)) {
					return timezone;
				}
			}
		}
		return null;
	}
		
	
	/**
	 * Jackson writes each constant as its label, so UTC serializes as "Universal Coordinated
	 * Time(UTC)" instead of the constant name.
	 */
	@JsonValue
	public String toValue() {
	    return abbreviation;
	}
	
}
