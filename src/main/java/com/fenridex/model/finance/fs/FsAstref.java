/*
 * Maps each row of table fs_astref onto a mutable Hibernate entity. Apart from its generated key,
 * an isdelete flag and audit fields, it holds only nullable Long ids. None of them is mapped as an
 * association, so the rows they name are not loaded with it. No unique constraint is declared, so
 * the same astid and refid pair can be stored in more than one row.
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
 * 关联表
 */
@Table(name = "fs_astref")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsAstref implements Serializable {

	// Reads 0 until Hibernate assigns the generated key, because the field is a primitive long.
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

	public Long getRefid() {
		return refid;
	}

	public void setRefid(Long _refid) {
		refid = _refid;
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

	// The key comes from generator idStrategy, native with the sequence seq_id.
	@Id
	@Column(name = "id", nullable = false)
	@GeneratedValue(generator = "idStrategy")
	private long id;

	// astid and refid are stored as bare ids with no association, so either can be null, and a
	// null one is left out of the INSERT.
	@Column(name = "astid")
	private Long astid;

	@Column(name = "refid")
	private Long refid;

	@Column(name = "actsetid")
	private Long actsetid;

	@Column(name = "astypeid")
	private Long astypeid;

	@Column(name = "corpid")
	private Long corpid;

	// Because isdelete is a Boolean, an unset value reads as null, and callers must handle that
	// before unboxing.
	@Column(name = "isdelete")
	private Boolean isdelete;

	// inputer, inputtime, updater and updatetime are ordinary columns that nothing here fills, so
	// the code that saves the entity must set them.
	@Column(name = "inputer", length = 100)
	private String inputer;

	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

}
