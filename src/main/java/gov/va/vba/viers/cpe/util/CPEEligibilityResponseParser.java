/*
 * Builds a fixed eligibility response whatever the input. It holds one VA health insurance entry
 * for the CHAMPVA program, with set status and reason texts and a single eligibility period.
 * getCpeEligibilityResponse delegates to createDefaultResponse, which uses createDate for the
 * period bounds.
 */
package gov.va.vba.viers.cpe.util;

import gov.va.vba.viers.cpe.services.BeneficiaryIdentifier;
import gov.va.vba.viers.cpe.services.BenefitProgram;
import gov.va.vba.viers.cpe.services.BenefitProgramCode;
import gov.va.vba.viers.cpe.services.BenefitProgramDescription;
import gov.va.vba.viers.cpe.services.CurrentStatus;
import gov.va.vba.viers.cpe.services.Eligibility;
import gov.va.vba.viers.cpe.services.EligibilityPeriod;
import gov.va.vba.viers.cpe.services.EligibilityResponse;
import gov.va.vba.viers.cpe.services.StatusReason;
import gov.va.vba.viers.cpe.services.VAHealthInsurance;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CPEEligibilityResponseParser {

	public CPEEligibilityResponseParser() {
	}
	
	/**
	 * The id argument is never read, so every call returns an equal response.
	 */
	public EligibilityResponse getCpeEligibilityResponse( BeneficiaryIdentifier id ){
		return createDefaultResponse();
	}
	
	/**
	 * Builds the object tree from the bottom up. Status, period list, program and reason are
	 * attached to one insurance entry, which goes into the VAHIs list of an Eligibility set on the
	 * response. A new tree is built on each call.
	 */
	public EligibilityResponse createDefaultResponse(){
		
		EligibilityResponse eligResponse = new EligibilityResponse();
		
		Eligibility elig = new Eligibility();
		VAHealthInsurance insurance = new VAHealthInsurance();
		CurrentStatus currentStatus = new CurrentStatus();
		
		currentStatus.setCode("Current Status");
		currentStatus.setDescription("Current Status Description");
		
		insurance.setCurrentStatus(currentStatus);
		
		VAHealthInsurance.EligibilityPeriods eligPeriods = new VAHealthInsurance.EligibilityPeriods();
		EligibilityPeriod eligPeriod = new EligibilityPeriod();
		
		// Both strings follow the yyyy-MM-dd pattern, so each bound becomes local midnight of that
		// day in the default time zone.
		eligPeriod.setBeginDate(createDate("2010-12-01"));
		eligPeriod.setEndDate(createDate("2020-12-01"));
		
		// The period is stored by adding it to the list returned by getEligibilityPeriod rather
		// than passing it to a setter. getVAHI is used the same way below.
		eligPeriods.getEligibilityPeriod().add(eligPeriod);
		
		BenefitProgram benefitProgram = new BenefitProgram();
		
		benefitProgram.setCode(BenefitProgramCode.CHAMPVA);
		benefitProgram.setDescription(BenefitProgramDescription.CHAMPVA);
		
		
		StatusReason statusReason = new StatusReason();
		
		statusReason.setCode("REASON");
		statusReason.setDescription("Status Reason Description");
		
		insurance.setBenefitProgram(benefitProgram);
		insurance.setCurrentStatusReason(statusReason);
		insurance.setEligibilityPeriods(eligPeriods);
		
		Eligibility.VAHIs vahis = new Eligibility.VAHIs();
		vahis.getVAHI().add(insurance);
		elig.setVAHIs(vahis);
		
		eligResponse.setEligibility(elig);
		return eligResponse;
	}
	
	private Date createDate(String dateStr){
		Date date = null;
		try{
			// A new formatter is made on each call because SimpleDateFormat is not thread-safe and
			// must not be shared between callers without locking.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			date = sdf.parse(dateStr);
		}
		catch(ParseException e){
			// an unparseable date yields null
		}
		return date;
	}

}
