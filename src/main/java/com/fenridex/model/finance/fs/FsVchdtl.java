/*
 * Maps one row of table fs_vchdtl onto a Hibernate entity. Its fields are read and written only
 * through plain getters and setters, with no logic or validation of their own. Because the
 * class-level Hibernate annotation turns on dynamic insert and update, an INSERT lists only the
 * fields that are non-null, and an UPDATE lists only the columns that changed. A field left null
 * therefore keeps whatever default or current value the database holds. Apart from id, every field
 * is a wrapper or reference type, so null can stand for "not set".
 */
package com.fenridex.model.finance.fs;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * The id comes from Hibernate's native strategy, which picks an identity column or the sequence
 * seq_id according to the database dialect, so callers never choose ids themselves.
 */
@Table(name = "fs_vchdtl")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsVchdtl implements Serializable {

	// A primitive long is never null: a new object carries 0 until Hibernate writes the generated
	// value into it on save.
	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;

	@Column(name = "actsetid")
	private Long actsetid;

	@Column(name = "vchid")
	private Long vchid;

	@Column(name = "actid")
	private Long actid;

	// Length 100 only shapes the column definition; nothing in this class trims or checks the
	// string, so an over-long value is left to the database to reject.
	@Column(name = "vchdesc", length = 100)
	private String vchdesc;

	// The widths of 3 here and 1 for xtype and srctype are column limits only, and the setters
	// accept strings of any length.
	@Column(name = "cyid", length = 3)
	private String cyid;

	@Column(name = "xtype", length = 1)
	private String xtype;

	// The rate and the three amount columns give no precision or scale, so any rounding of stored
	// values is decided by the database column rather than by this class.
	@Column(name = "xrate")
	private BigDecimal xrate;

	@Column(name = "oamt")
	private BigDecimal oamt;

	@Column(name = "damt")
	private BigDecimal damt;

	@Column(name = "camt")
	private BigDecimal camt;

	// A Short holds at most 32767, which bounds the values this field can carry.
	@Column(name = "vdorder")
	private Short vdorder;

	@Column(name = "refno", length = 30)
	private String refno;

	@Column(name = "srctype", length = 1)
	private String srctype;

	@Column(name = "isautogen")
	private Boolean isautogen;

	@Column(name = "corpid")
	private Long corpid;

	@Column(name = "inputer", length = 100)
	private String inputer;

	// Neither timestamp is filled in by anything in this class, so callers must set inputtime and
	// updatetime themselves before saving.
	@Column(name = "inputtime", length = 29)
	private Date inputtime;

	@Column(name = "updater", length = 100)
	private String updater;

	@Column(name = "updatetime", length = 29)
	private Date updatetime;

	@Column(name = "isdelete")
	private Boolean isdelete;

	@Column(name = "astid")
	private Long astid;

	@Column(name = "srcid")
	private Long srcid;

	// Returns the wrapper, which is null for a row whose column was never set; unboxing that into
	// a boolean throws NullPointerException, and the same holds for getIsautogen.
	public Boolean getIsdelete() {
		return (isdelete);
	}

	public void setIsdelete(Boolean isdelete) {
		// The parameter shadows the field, so the this. prefix is what makes the value reach the
		// field.
		this.isdelete = isdelete;
	}

	public long getId() {
		return this.id;
	}

	public void setId(long value) {
		this.id = value;
	}

	public Long getActsetid() {
		return this.actsetid;
	}

	public void setActsetid(Long value) {
		this.actsetid = value;
	}

	public Long getVchid() {
		return this.vchid;
	}

	public void setVchid(Long value) {
		this.vchid = value;
	}

	public Long getActid() {
		return this.actid;
	}

	public void setActid(Long value) {
		this.actid = value;
	}

	public String getVchdesc() {
		return this.vchdesc;
	}

	public void setVchdesc(String value) {
		this.vchdesc = value;
	}

	public String getCyid() {
		return this.cyid;
	}

	public void setCyid(String value) {
		this.cyid = value;
	}

	public String getXtype() {
		return this.xtype;
	}

	public void setXtype(String value) {
		this.xtype = value;
	}

	public BigDecimal getXrate() {
		return this.xrate;
	}

	public void setXrate(BigDecimal value) {
		this.xrate = value;
	}

	public BigDecimal getOamt() {
		return this.oamt;
	}

	public void setOamt(BigDecimal value) {
		this.oamt = value;
	}

	public BigDecimal getDamt() {
		return this.damt;
	}

	public void setDamt(BigDecimal value) {
		this.damt = value;
	}

	public BigDecimal getCamt() {
		return this.camt;
	}

	public void setCamt(BigDecimal value) {
		this.camt = value;
	}

	public Short getVdorder() {
		return this.vdorder;
	}

	public void setVdorder(Short value) {
		this.vdorder = value;
	}

	public String getRefno() {
		return this.refno;
	}

	public void setRefno(String value) {
		this.refno = value;
	}

	public String getSrctype() {
		return this.srctype;
	}

	public void setSrctype(String value) {
		this.srctype = value;
	}

	public Boolean getIsautogen() {
		return this.isautogen;
	}

	public void setIsautogen(Boolean value) {
		this.isautogen = value;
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

	public Long getAstid() {
		return this.astid;
	}

	public void setAstid(Long value) {
		this.astid = value;
	}

	public Long getSrcid() {
		return this.srcid;
	}

	public void setSrcid(Long value) {
		this.srcid = value;
	}
}
