/*
 * Maps each row of table fs_actype onto a mutable Hibernate entity holding a short code and name,
 * an actsetid, a corpid, two Boolean flags and audit fields. The accessors copy values with no
 * checks. dynamicInsert skips null fields on INSERT, and dynamicUpdate writes only the columns
 * that changed.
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

/*
 * 
 * 科目属性类
 */
@Table(name = "fs_actype")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsActype implements Serializable {

	public Boolean getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Boolean _isdelete) {
		isdelete = _isdelete;
	}

	// Reads 0 until Hibernate assigns the generated key, because the primitive long cannot be
	// null.
	public long getId() {
		return id;
	}

	public void setId(long _id) {
		id = _id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String _code) {
		code = _code;
	}

	public String getName() {
		return name;
	}

	public void setName(String _name) {
		name = _name;
	}

	public Long getActsetid() {
		return actsetid;
	}

	public void setActsetid(Long _actsetid) {
		actsetid = _actsetid;
	}

	public Boolean getIssysdata() {
		return issysdata;
	}

	public void setIssysdata(Boolean _issysdata) {
		issysdata = _issysdata;
	}

	public Long getCorpid() {
		return corpid;
	}

	public void setCorpid(Long _corpid) {
		corpid = _corpid;
	}

	public String getInputer() {
		return inputer;
	}

	public void setInputer(String _inputer) {
		inputer = _inputer;
	}

	public Date getInputtime() {
		return inputtime;
	}

	public void setInputtime(Date _inputtime) {
		inputtime = _inputtime;
	}

	public String getUpdater() {
		return updater;
	}

	public void setUpdater(String _updater) {
		updater = _updater;
	}

	public Date getUpdatetime() {
		return updatetime;
	}

	public void setUpdatetime(Date _updatetime) {
		updatetime = _updatetime;
	}

	// The key comes from generator idStrategy: the native strategy picks an identity column or the
	// sequence seq_id, depending on the dialect.
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(generator = "idStrategy")
	private long id;

	// code and name are each limited to 10 characters, so a longer name will not fit.
	@Column(name = "code", length = 10)
	private String code;

	@Column(name = "name", length = 10)
	private String name;

	// actsetid is a bare Long with no mapped association, so Hibernate never loads the row it
	// names.
	@Column(name = "actsetid")
	private Long actsetid;

	// issysdata is a Boolean, so an unset value reads as null, and unboxing it in a condition
	// throws NullPointerException.
	@Column(name = "issysdata")
	private Boolean issysdata;

	@Column(name = "corpid")
	private Long corpid;

	// The four input and update fields are plain columns that nothing here fills, so each save
	// must set them.
	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

	// isdelete can be null as well as true or false, and callers must decide how null counts.
	@Column(name = "isdelete")
	private Boolean isdelete;

}
