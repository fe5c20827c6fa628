/*
 * Maps each row of table fs_acctrp onto a mutable Hibernate entity whose getters and setters copy
 * values in and out without checks, so any rule on these values is kept by callers and the
 * database schema. Most columns are nullable Long ids and short codes with no mapped association,
 * so Hibernate never joins through them. dynamicInsert leaves null fields out of each INSERT, so
 * database defaults apply to them. dynamicUpdate writes only the columns that changed.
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
 * 科目设置类
 */
@Table(name = "fs_acctrp")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsAcctrp implements Serializable {

	// Reads 0 on a new object until Hibernate assigns the generated key on save, because a
	// primitive long cannot be null.
	public long getId() {
		return id;
	}

	public void setId(long _id) {
		id = _id;
	}

	public Long getAstid() {
		return astid;
	}

	public void setAstid(Long _astid) {
		astid = _astid;
	}

	public Long getBilltypeid() {
		return billtypeid;
	}

	public void setBilltypeid(Long _billtypeid) {
		billtypeid = _billtypeid;
	}

	public String getCyid() {
		return cyid;
	}

	public void setCyid(String _cyid) {
		cyid = _cyid;
	}

	public Long getBankid() {
		return bankid;
	}

	public void setBankid(Long _bankid) {
		bankid = _bankid;
	}

	public Long getActid() {
		return actid;
	}

	public void setActid(Long _actid) {
		actid = _actid;
	}

	public String getAcctidtype() {
		return acctidtype;
	}

	public void setAcctidtype(String _acctidtype) {
		acctidtype = _acctidtype;
	}

	public Long getVchtypeid() {
		return vchtypeid;
	}

	public void setVchtypeid(Long _vchtypeid) {
		vchtypeid = _vchtypeid;
	}

	public Long getCorpid() {
		return corpid;
	}

	public void setCorpid(Long _corpid) {
		corpid = _corpid;
	}

	public Boolean getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Boolean _isdelete) {
		isdelete = _isdelete;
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

	public Long getActsetid() {
		return actsetid;
	}

	public void setActsetid(Long _actsetid) {
		actsetid = _actsetid;
	}

	// The key comes from generator idStrategy, whose native strategy lets the dialect choose an
	// identity column or, on sequence-based databases, the sequence seq_id.
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(generator = "idStrategy")
	private long id;

	@Column(name = "astid")
	private Long astid;
	
	@Column(name = "actsetid")
	private Long actsetid;

	@Column(name = "billtypeid")
	private Long billtypeid;

	// The schema length is 3, so a longer string will not fit this column.
	@Column(name = "cyid", length = 3)
	private String cyid;

	@Column(name = "bankid")
	private Long bankid;

	@Column(name = "actid")
	private Long actid;

	// Length 1 means only a single character fits.
	@Column(name = "acctidtype", length = 1)
	private String acctidtype;

	@Column(name = "vchtypeid")
	private Long vchtypeid;

	@Column(name = "corpid")
	private Long corpid;

	// This is a Boolean, not a boolean, so an unset flag reads as null, and unboxing it in a
	// condition throws NullPointerException.
	@Column(name = "isdelete")
	private Boolean isdelete;

	// Nothing in the entity fills inputer, inputtime, updater or updatetime, so each save must set
	// them. Left null on a new object, they are omitted from the INSERT.
	@Column(name = "inputer", length = 100)
	private String inputer;

	// length applies only to string columns, so 29 places no limit on this date column.
	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

}
