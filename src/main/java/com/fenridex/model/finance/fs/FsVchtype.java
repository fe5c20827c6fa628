/*
 * Maps table fs_vchtype onto a Hibernate entity made only of fields with getters and setters.
 * Dynamic insert and update apply, so null fields are left out of an INSERT and only changed
 * columns appear in an UPDATE. Ids come from Hibernate's native generator, which uses the sequence
 * seq_id on databases that support sequences.
 */
package com.fenridex.model.finance.fs;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "fs_vchtype")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsVchtype implements Serializable {

	// Being primitive, the id is 0 on a new object until Hibernate assigns the generated value at
	// save time.
	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;

	// Both code and name are capped at 10 characters only by the column definition; the setters
	// take any string.
	@Column(name = "code", length = 10)
	private String code;

	@Column(name = "name", length = 10)
	private String name;

	@Column(name = "actsetid")
	private Long actsetid;

	// These flags are nullable wrappers, so null, true and false are three distinct stored states,
	// and callers that unbox them must handle null first.
	@Column(name = "issysdata")
	private Boolean issysdata;

	@Column(name = "isdefault")
	private Boolean isdefault;

	@Column(name = "corpid")
	private Long corpid;

	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

	@Column(name = "isdelete")
	private Boolean isdelete;

	public Boolean getIsdelete() {
		// May return null for rows where the column was never written, which throws
		// NullPointerException if unboxed into a boolean.
		return (isdelete);
	}

	public void setIsdelete(Boolean isdelete) {
		// The parameter shadows the field, so this. is needed for the assignment to reach the
		// field.
		this.isdelete = isdelete;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public String getCode() {
		return this.code;
	}

	public void setCode(String value) {
		this.code = value;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public Long getActsetid() {
		return this.actsetid;
	}

	public void setActsetid(Long value) {
		this.actsetid = value;
	}

	public Boolean getIssysdata() {
		return this.issysdata;
	}

	public void setIssysdata(Boolean value) {
		this.issysdata = value;
	}

	public Long getCorpid() {
		return this.corpid;
	}

	public void setCorpid(Long value) {
		this.corpid = value;
	}

	public String getInputer() {
		return this.inputer;
	}

	public void setInputer(String value) {
		this.inputer = value;
	}

	public Date getInputtime() {
		return this.inputtime;
	}

	public void setInputtime(Date value) {
		this.inputtime = value;
	}

	public String getUpdater() {
		return this.updater;
	}

	public void setUpdater(String value) {
		this.updater = value;
	}

	public Date getUpdatetime() {
		return this.updatetime;
	}

	public void setUpdatetime(Date value) {
		this.updatetime = value;
	}

	/**
	 * @return the isdefault
	 */
	public Boolean getIsdefault() {
		return isdefault;
	}

	/**
	 * @param isdefault the isdefault to set
	 */
	public void setIsdefault(Boolean isdefault) {
		// The same shadowing applies here: without this. the parameter would only be assigned to
		// itself.
		this.isdefault = isdefault;
	}
}
