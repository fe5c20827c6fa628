/*
 * Maps each row of table fs_actset onto a mutable Hibernate entity whose accessors copy values in
 * and out with no checks. Apart from the key, code is the one column declared not null. The other
 * columns are nullable: Short year and period values, six Short length columns, several Boolean
 * flags, text fields and audit fields. dynamicInsert leaves every null field out of the INSERT.
 * dynamicUpdate sends only changed columns, so two callers changing different fields of one loaded
 * row do not overwrite each other's columns.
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
 * 账套设置
 */
@Table(name = "fs_actset")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsActset implements Serializable {

	// Reads 0 before the first save, because id is a primitive long filled in only when Hibernate
	// generates the key.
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

	public String getBasecy() {
		return basecy;
	}

	public void setBasecy(String _basecy) {
		basecy = _basecy;
	}

	public Short getYear() {
		return year;
	}

	public void setYear(Short _year) {
		year = _year;
	}

	public Short getPeriod() {
		return period;
	}

	public void setPeriod(Short _period) {
		period = _period;
	}

	public Boolean getIstart() {
		return istart;
	}

	public void setIstart(Boolean _istart) {
		istart = _istart;
	}

	public String getStarter() {
		return starter;
	}

	public void setStarter(String _starter) {
		starter = _starter;
	}

	public Date getStartime() {
		return startime;
	}

	public void setStartime(Date _startime) {
		startime = _startime;
	}

	public Boolean getIsbase() {
		return isbase;
	}

	public void setIsbase(Boolean _isbase) {
		isbase = _isbase;
	}

	public Short getLen1() {
		return len1;
	}

	public void setLen1(Short _len1) {
		len1 = _len1;
	}

	public Short getLen2() {
		return len2;
	}

	public void setLen2(Short _len2) {
		len2 = _len2;
	}

	public Short getLen3() {
		return len3;
	}

	public void setLen3(Short _len3) {
		len3 = _len3;
	}

	public Short getLen4() {
		return len4;
	}

	public void setLen4(Short _len4) {
		len4 = _len4;
	}

	public Short getLen5() {
		return len5;
	}

	public void setLen5(Short _len5) {
		len5 = _len5;
	}

	public Short getLen6() {
		return len6;
	}

	public void setLen6(Short _len6) {
		len6 = _len6;
	}

	public Boolean getIsinitok() {
		return isinitok;
	}

	public void setIsinitok(Boolean _isinitok) {
		isinitok = _isinitok;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String _remark) {
		remark = _remark;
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

	public Boolean getIsvchcheck() {
		return isvchcheck;
	}

	public void setIsvchcheck(Boolean _isvchcheck) {
		isvchcheck = _isvchcheck;
	}

	public Short getStartyear() {
		return startyear;
	}

	public void setStartyear(Short _startyear) {
		startyear = _startyear;
	}

	public Short getStartperiod() {
		return startperiod;
	}

	public void setStartperiod(Short _startperiod) {
		startperiod = _startperiod;
	}

	public String getVchtitletype() {
		return vchtitletype;
	}

	public void setVchtitletype(String _vchtitletype) {
		vchtitletype = _vchtitletype;
	}

	public Boolean getIsvchnodbytype() {
		return isvchnodbytype;
	}

	public void setIsvchnodbytype(Boolean _isvchnodbytype) {
		isvchnodbytype = _isvchnodbytype;
	}

	// The key uses generator idStrategy, native with the sequence seq_id, so the dialect chooses
	// between an identity column and that sequence.
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(generator = "idStrategy")
	private long id;

	// code must be set before saving. A null value cannot be stored in a column declared not null,
	// and a value longer than 20 characters will not fit.
	@Column(name = "code", nullable = false, length = 20)
	private String code;

	@Column(name = "name", length = 50)
	private String name;

	@Column(name = "basecy", length = 3)
	private String basecy;

	// A Short holds at most 32767. A larger int narrowed with a cast wraps, so 40000 becomes
	// -25536 before it ever reaches the column.
	@Column(name = "year")
	private Short year;

	@Column(name = "period")
	private Short period;

	// startyear and startperiod are kept apart from year and period. The entity links neither pair
	// to the other, so updating one pair leaves the other unchanged.
	@Column(name = "startyear")
	private Short startyear;

	@Column(name = "startperiod")
	private Short startperiod;

	// istart and isvchcheck are nullable Booleans, so an unset value reads as null, and unboxing
	// it in a condition throws NullPointerException.
	@Column(name = "istart")
	private Boolean istart;

	@Column(name = "isvchcheck")
	private Boolean isvchcheck;

	// starter allows 30 characters, far fewer than the 100 allowed for inputer and updater, so a
	// name that fits those may not fit here.
	@Column(name = "starter", length = 30)
	private String starter;

	@Column(name = "startime", length = 29)
	private Date startime;

	@Column(name = "isbase")
	private Boolean isbase;

	// These are six independent nullable Short columns. Nothing here orders or validates them, so
	// a row with len3 null and len4 set can still be stored.
	@Column(name = "len1")
	private Short len1;

	@Column(name = "len2")
	private Short len2;

	@Column(name = "len3")
	private Short len3;

	@Column(name = "len4")
	private Short len4;

	@Column(name = "len5")
	private Short len5;

	@Column(name = "len6")
	private Short len6;

	@Column(name = "isinitok")
	private Boolean isinitok;

	@Column(name = "corpid")
	private Long corpid;

	@Column(name = "isdelete")
	private Boolean isdelete;

	// remark has no length attribute, so the @Column default of 255 applies.
	@Column(name = "remark")
	private String remark;

	@Column(name = "inputer", length = 100)
	private String inputer;

	// length affects only string columns, so 29 does not bound this date column.
	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

	// vchtitletype has no length attribute and takes the default of 255.
	@Column(name = "vchtitletype")
	private String vchtitletype;

	// isvchnodbytype is a nullable Boolean, so null, false and true are three distinct stored
	// states.
	@Column(name = "isvchnodbytype")
	private Boolean isvchnodbytype;

}
