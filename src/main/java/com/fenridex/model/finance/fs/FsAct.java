/*
 * Maps each row of table fs_act onto a mutable Hibernate entity with plain accessors that copy
 * values without checks. Besides the generated key, it holds nullable Long ids, short text codes,
 * an Integer level and several Boolean flags. None of these is mapped as an association, so the
 * rows named by parentid, actypeid or actsetid are reached only by separate lookups on those ids.
 * dynamicInsert omits null fields from each INSERT, and dynamicUpdate writes only changed columns,
 * so clearing a field to null on a loaded object does write NULL.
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
 * 科目表
 */
@Table(name = "fs_act")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsAct implements Serializable {


	public Long getCorpid() {
		return corpid;
	}

	// This setter uses this.corpid because its parameter has the same name as the field, unlike
	// the underscore parameters of the other setters.
	public void setCorpid(Long corpid) {
		this.corpid = corpid;
	}

	public Boolean getIsinuse() {
		return isinuse;
	}

	public void setIsinuse(Boolean _isinuse) {
		isinuse = _isinuse;
	}

	// Reads 0 until the generated key is assigned on save, since the primitive long has no null
	// state.
	public long getId() {
		return id;
	}

	public void setId(long _id) {
		id = _id;
	}

	public Long getParentid() {
		return parentid;
	}

	public void setParentid(Long _parentid) {
		parentid = _parentid;
	}

	public String getName() {
		return name;
	}

	public void setName(String _name) {
		name = _name;
	}

	public String getType() {
		return type;
	}

	public void setType(String _type) {
		type = _type;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String _dir) {
		dir = _dir;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String _category) {
		category = _category;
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

	public Boolean getIsdelete() {
		return isdelete;
	}

	public void setIsdelete(Boolean _isdelete) {
		isdelete = _isdelete;
	}

	public Long getActsetid() {
		return actsetid;
	}

	public void setActsetid(Long _actsetid) {
		actsetid = _actsetid;
	}

	public Long getActypeid() {
		return actypeid;
	}

	public void setActypeid(Long _actypeid) {
		actypeid = _actypeid;
	}

	public String getHpcode() {
		return hpcode;
	}

	public void setHpcode(String _hpcode) {
		hpcode = _hpcode;
	}

	public String getCyid() {
		return cyid;
	}

	public void setCyid(String _cyid) {
		cyid = _cyid;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer _level) {
		level = _level;
	}

	public Boolean getIsastypeb() {
		return isastypeb;
	}

	public void setIsastypeb(Boolean _isastypeb) {
		isastypeb = _isastypeb;
	}

	public Boolean getIsastypec() {
		return isastypec;
	}

	public void setIsastypec(Boolean _isastypec) {
		isastypec = _isastypec;
	}

	public Boolean getIsastyped() {
		return isastyped;
	}

	public void setIsastyped(Boolean _isastyped) {
		isastyped = _isastyped;
	}

	public Boolean getIsadjust() {
		return isadjust;
	}

	public void setIsadjust(Boolean _isadjust) {
		isadjust = _isadjust;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String _code) {
		code = _code;
	}

	public Boolean getIsastypee() {
		return isastypee;
	}

	public void setIsastypee(Boolean _isastypee) {
		isastypee = _isastypee;
	}

	// The key is drawn from generator idStrategy, which is native with the sequence seq_id, so the
	// dialect decides between an identity column and that sequence.
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(generator = "idStrategy")
	private long id;

	@Column(name = "actsetid ")
	private Long actsetid;

	@Column(name = "corpid")
	private Long corpid;

	// parentid is stored as a bare id. Hibernate does not load the row it names, and a null
	// parentid is left out of the INSERT.
	@Column(name = "parentid")
	private Long parentid;

	@Column(name = "actypeid")
	private Long actypeid;

	@Column(name = "hpcode", length = 10)
	private String hpcode;

	@Column(name = "cyid", length = 10)
	private String cyid;

	// This is an Integer rather than an int, so an unset level is null, and arithmetic on
	// getLevel() throws NullPointerException unless null is checked first.
	@Column(name = "level")
	private Integer level;

	// code has no length attribute, so the @Column default of 255 applies to it.
	@Column(name = "code")
	private String code;

	@Column(name = "name", length = 50)
	private String name;

	@Column(name = "type", length = 100)
	private String type;

	@Column(name = "dir", length = 10)
	private String dir;

	// With length 1, category holds a single character.
	@Column(name = "category", length = 1)
	private String category;

	// The entity never sets inputer, inputtime, updater or updatetime itself, so whoever saves it
	// must fill them.
	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

	// isdelete and isinuse are nullable Booleans. Callers that test them must treat null apart
	// from false, or unboxing will throw.
	@Column(name = "isdelete")
	private Boolean isdelete;

	@Column(name = "isinuse")
	private Boolean isinuse;

	// Each of these five flags has three stored states: null, false and true. A test written as
	// Boolean.TRUE.equals(getIsastypeb()) counts null as false, while if (getIsastypeb()) throws
	// on null.
	@Column(name = "isastypeb")
	private Boolean isastypeb; // 属性b：启用往来单位

	@Column(name = "isastypec")
	private Boolean isastypec; // 属性c：启用部门

	@Column(name = "isastyped")
	private Boolean isastyped; // 属性d：启用项目

	@Column(name = "isastypee")
	private Boolean isastypee; // 属性e：启用现金流量

	@Column(name = "isadjust")
	private Boolean isadjust; // 是否需要汇兑调整

}
