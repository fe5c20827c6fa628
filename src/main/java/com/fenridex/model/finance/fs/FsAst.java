/*
 * Maps each row of table fs_ast onto a mutable Hibernate entity holding text codes, a name, a
 * one-character rptype and nullable Long ids. Among those ids are parentid and two columns with
 * underscore names. No association is mapped, so every referenced row is fetched by its id in a
 * separate query. The accessors copy values without checks. dynamicInsert skips null fields on
 * INSERT, and dynamicUpdate writes only changed columns.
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
 * 辅助核算类
 */
@Table(name = "fs_ast")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsAst implements Serializable {

	// Reads 0 on a new object until the generated key is assigned on save.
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

	public Long getAstypeid() {
		return astypeid;
	}

	public void setAstypeid(Long _astypeid) {
		astypeid = _astypeid;
	}

	public String getRptype() {
		return rptype;
	}

	public void setRptype(String _rptype) {
		rptype = _rptype;
	}

	public Long getParentid() {
		return parentid;
	}

	public void setParentid(Long _parentid) {
		parentid = _parentid;
	}

	public Long getActidAr() {
		return actidAr;
	}

	public void setActidAr(Long _actidAr) {
		actidAr = _actidAr;
	}

	public Long getActidAp() {
		return actidAp;
	}

	public void setActidAp(Long _actidAp) {
		actidAp = _actidAp;
	}

	public String getCodex() {
		return codex;
	}

	public void setCodex(String _codex) {
		codex = _codex;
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

	// The key uses generator idStrategy: native with the sequence seq_id, so identity or sequence
	// depending on the dialect.
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(generator = "idStrategy")
	private long id;

	// code and codex each allow 30 characters, and the entity keeps no relation between the two
	// values.
	@Column(name = "code", length = 30)
	private String code;

	@Column(name = "name", length = 100)
	private String name;

	@Column(name = "actsetid")
	private Long actsetid;

	// astypeid is a bare id; Hibernate does not load the row it names.
	@Column(name = "astypeid")
	private Long astypeid;

	// rptype has length 1, so only a single character fits.
	@Column(name = "rptype", length = 1)
	private String rptype;

	// parentid is a plain Long, so building any hierarchy from it takes separate lookups. A null
	// parentid is left out of the INSERT.
	@Column(name = "parentid")
	private Long parentid;

	// The explicit name maps field actidAr to column actid_ar. Without it, the column name would
	// follow the field name, and the same applies to actidAp below.
	@Column(name = "actid_ar")
	private Long actidAr;

	@Column(name = "actid_ap")
	private Long actidAp;

	@Column(name = "codex", length = 30)
	private String codex;

	@Column(name = "corpid")
	private Long corpid;

	// isdelete is a nullable Boolean, and unboxing a null value in a condition throws
	// NullPointerException.
	@Column(name = "isdelete")
	private Boolean isdelete;

	// Nothing in the entity sets these four fields, so each save must fill them.
	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

}
