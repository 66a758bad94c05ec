/*
 * Describes a questionnaire and its questions as one Serializable tree. QuestionListBean and
 * SelectListBean also implement Serializable, so the questions and their options can travel inside
 * the paper in a Bundle. Both nested types implement MultiItemEntity and return their own type as
 * the row type, so a multi-type adapter picks a layout per question and per option. Most fields
 * only have getters. The code that answers a questionnaire changes only what the setters allow: an
 * option's status and answer text, the ids that tie it to a student paper and question, and a
 * question's option list.
 */
package com.cmcc.amazingclass.question.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * A questionnaire: a template, a teacher's released paper or a parent's copy, with its questions.
 * category 2 is a school questionnaire; status 0 open, 2 closed; endTime 0 means no deadline.
 */
public class QuestionBean implements Serializable {

    private String name;
    private String content;
    private String remark;
    private int category;
    private String typeLabel;
    private int paperType;
    private int status;
    private long endTime;
    private int isSubmit;
    private int classId;
    private String className;
    private int stuId;
    private String stuName;
    private String targetStudentName;
    /**
     * The submit result is kept as a whole nested object; its counts are not copied into this
     * class.
     */
    private SubmitResultBean submitResult;
    /**
     * The questions in list order. Each one's type selects its row layout.
     */
    private List<QuestionListBean> questionList;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public int getCategory() {
        return category;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public int getPaperType() {
        return paperType;
    }

    public int getStatus() {
        return status;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public String getTargetStudentName() {
        return targetStudentName;
    }

    public SubmitResultBean getSubmitResult() {
        return submitResult;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * One question. type (also the row type): 1 single choice, 2 multiple choice, 3 text,
     * 4 pick from a list loaded from url, 5 several text answers.
     */
    public static class QuestionListBean implements Serializable, MultiItemEntity {

        private int id;
        /**
         * Set only on a parent's copy of a paper; it ties the question to that student paper.
         */
        private int studentPaperId;
        private String name;
        private int type;
        /**
         * isRequire is an int flag and not a boolean, so callers compare it with a number.
         */
        private int isRequire;
        /**
         * Together with type 2 (multiple choice), this bounds how many options may be chosen.
         */
        private int maxSelect;
        /**
         * maxLength and minLength bound the typed answer of text questions.
         */
        private int maxLength;
        private int minLength;
        /**
         * For type 4 the options are loaded from this URL instead of coming with the question.
         */
        private String url;
        private List<SelectListBean> selectList;

        public int getId() {
            return id;
        }

        public int getStudentPaperId() {
            return studentPaperId;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getIsRequire() {
            return isRequire;
        }

        public int getMaxSelect() {
            return maxSelect;
        }

        public int getMaxLength() {
            return maxLength;
        }

        public int getMinLength() {
            return minLength;
        }

        public String getUrl() {
            return url;
        }

        public List<SelectListBean> getSelectList() {
            return selectList;
        }

        /**
         * The option list can be replaced as a whole, for example once the type 4 entries loaded
         * from url arrive.
         */
        public void setSelectList(List<SelectListBean> selectList) {
            this.selectList = selectList;
        }

        @Override
        public int getItemType() {
            // Returning type makes the question type and the adapter row type the same number, so
            // a type 3 question is shown in the row layout registered for 3.
            return type;
        }

        /**
         * One option or answer. type (also the row type): 1 plain option, 2 option with its own
         * text. status 1 when chosen or answered.
         */
        public static class SelectListBean implements Serializable, MultiItemEntity, StringUtils.IStringAppendComma {

            private int id;
            private int type;
            private String content;
            /**
             * content is the option's label, and answerContent is the text the parent wrote or the
             * entry that was picked.
             */
            private String answerContent;
            private int status;
            /**
             * Length limit for an option of type 2, which carries its own text.
             */
            private int maxLength;
            /**
             * studentPaperId and studentQuestionId can only be set here. They tie an answer to the
             * parent's paper and question before it is sent.
             */
            private int studentPaperId;
            private int studentQuestionId;

            public int getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getAnswerContent() {
                return answerContent;
            }

            /**
             * Written while the parent answers; it is also the value used when picked entries are
             * joined.
             */
            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Set to 1 when the option is chosen and back when it is not, so the option itself
             * holds the selection state.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public int getMaxLength() {
                return maxLength;
            }

            public void setStudentPaperId(int studentPaperId) {
                this.studentPaperId = studentPaperId;
            }

            public void setStudentQuestionId(int studentQuestionId) {
                this.studentQuestionId = studentQuestionId;
            }

            @Override
            public int getItemType() {
                // Option rows use the same trick as questions: type 1 and type 2 pick different
                // row layouts.
                return type;
            }

            /** Picked entries are listed by their text. */
            @Override
            public Object getAppendComma() {
                // Returns answerContent, not content, so an entry with no answer text adds null to
                // the joined string.
                return answerContent;
            }
        }
    }
}
