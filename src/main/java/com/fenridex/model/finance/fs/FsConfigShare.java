/*
 * Hibernate entity for table fs_config_share, holding only mapped fields and their accessors.
 * dynamicInsert leaves null fields out of INSERT statements and dynamicUpdate writes only the
 * columns that changed, so defaults in the table apply to anything not set here. The id generator
 * idStrategy uses the native strategy with sequence seq_id, the same sequence the other entities
 * here name.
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
 * 分摊配置
 */
@Table(name = "fs_config_share")
@Entity
@org.hibernate.annotations.Entity(dynamicInsert = true, dynamicUpdate = true)
@SequenceGenerator(name = "seq_id", sequenceName = "seq_id")
@GenericGenerator(name = "idStrategy", strategy = "native", parameters = { @Parameter(name = "sequence", value = "seq_id") })
public class FsConfigShare implements Serializable {

	// Kept as primitive long: 0 marks an instance Hibernate has not saved yet, and the save writes
	// the generated id back into this field.
	@Column(name = "id", nullable = false)
	@Id
	@GeneratedValue(generator = "idStrategy")
	private long id;

	// Boxed so that null is possible; with dynamicInsert a null is not sent in the INSERT.
	@Column(name = "actsetid")
	private Long actsetid;

	// Same boxed handling as actsetid: null is allowed and is omitted on insert.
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

	// A Boolean wrapper, so null is a third state next to true and false.
	@Column(name = "isdelete")
	private Boolean isdelete;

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

	public Boolean getIsdelete() {
		return this.isdelete;
	}

	public void setIsdelete(Boolean value) {
		this.isdelete = value;
	}
}
